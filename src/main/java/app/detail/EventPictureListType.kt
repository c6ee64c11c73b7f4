/*
 * A Gson type token that captures List<EventPictureEntity> for generic deserialization.
 */
package app.detail

import com.dalvinor.nornevio.data.entities.EventPictureEntity

class EventPictureListType : com.google.gson.reflect.TypeToken<List<EventPictureEntity>>()
