/*
 * Captures the same List<LabelEntity?> type as LabelListTypeRef, for Gson deserialization.
 */
package app.dordato

import com.dalvinor.nornevio.data.entities.LabelEntity

class LabelListTypeToken : com.google.gson.reflect.TypeToken<List<LabelEntity?>?>()
