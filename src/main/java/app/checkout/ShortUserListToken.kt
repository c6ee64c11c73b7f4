/*
 * Gson TypeToken capturing List<ShortUserEntity> for generic list deserialization.
 */
package app.checkout

import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.google.gson.reflect.TypeToken

class ShortUserListToken : TypeToken<List<ShortUserEntity>>()
