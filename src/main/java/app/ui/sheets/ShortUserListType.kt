/*
 * Gson TypeToken capturing the generic List<ShortUserEntity> type.
 */
package app.ui.sheets

import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.google.gson.reflect.TypeToken

class ShortUserListType : TypeToken<List<ShortUserEntity>>()
