/*
 * A Gson type token that captures List<ShortUserEntity> for generic deserialization.
 */
package app.detail

import com.dalvinor.nornevio.data.entities.ShortUserEntity

class ShortUserListType : com.google.gson.reflect.TypeToken<List<ShortUserEntity>>()
