/*
 * Fetches the followings list through the repository's service and posts it to conversationsData
 * as a successful Resource; an empty contacts list skips the request.
 */
package app.chat

import android.content.Context
import app.util.authHeader
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ConversationEntity

class FollowingsLoader(private val contacts:List<ConversationEntity>,private val state:ConversationListViewModel, private val context: Context) {
  suspend fun load(){
    if (contacts.isEmpty()) return

    val ids = contacts.map { it.getContactId(context) }

    val follows =state.repository.service.getFollowings((state.contactsLazy.value as String).authHeader(), "", state.conversationsLazy.value as String, null, null)
    val list = follows.data?.toList()
    // postValue allows this to run off the main thread; if data is null, the !! throws.
    state.conversationsData.postValue(Resource.Success(list!!))
  }
}
