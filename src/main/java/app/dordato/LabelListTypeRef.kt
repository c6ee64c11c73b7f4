/*
 * Captures List<LabelEntity?> as a runtime type so Gson can deserialize label lists.
 */
package app.dordato

import com.dalvinor.nornevio.data.entities.LabelEntity

class LabelListTypeRef : com.google.gson.reflect.TypeToken<List<LabelEntity?>?>()
