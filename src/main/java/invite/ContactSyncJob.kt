/*
 * Loads device contacts, has the server check which of them are registered users, and merges both
 * sources into one list published through the view model. The steps run in order: contacts load on
 * IO, the check runs on IO, then the matching and posting happen. A server error is posted on its
 * own and leaves viewModel.contacts unchanged. Each matched contact gets its user. Server users
 * that match no contact are added as new entries.
 */
package invite

import app.ui.adapters.MultiLambda
import android.content.ContentResolver
import android.net.Uri
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.Contact
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactSyncJob(
    private val viewModel: InviteFriendsViewModel,
    private val resolver: ContentResolver,
) {
    /**
     * Starts empty and is replaced wholesale by run.
     */
    private var contacts = mutableListOf<Contact>()

    suspend fun run() {
        contacts = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST") (ContactsLoader(viewModel, resolver, null).invokeSuspend(Unit) as MutableList<Contact>)
        }

        when (val response = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST") (ContactCheckCoroutine(viewModel, contacts)(this) as Resource<List<ShortUserEntity>>)
        }) {
            is Resource.Error -> viewModel.contactsLiveData.postValue(Resource.Error<Any>(response.errorType!!))
            else -> {
                val users = response.data!!
                // Holds one flag per returned user and marks the users already claimed by some
                // contact.
                val usersDone = BooleanArray(users.size) { false }

                // Numbers are reduced to digits after the server check and before local matching.
                contacts.forEach { it.number = InviteFriendsViewModel.digitsOnly(viewModel, it.number) }

                contacts.forEach { contact ->
                    val index = app.util.ViewUtils.findIndex(users, MultiLambda(7, viewModel, contact))
                    // If two contacts match the same user, both get it and the flag is simply set
                    // again, so no extra entry is added for that user.
                    if (index != -1) {
                        contact.user = users[index]
                        usersDone[index] = true
                    }
                }

                // Users that matched no local contact are appended as their own entries
                users.forEachIndexed { i, user ->
                    if (!usersDone[i]) {
                        contacts.add(
                            Contact(
                                name = user.nameToShow,
                                number = user.phoneNumber ?: "-",
                                photo = user.profilePicture?.let { Uri.parse(it) },
                                user = user
                            )
                        )
                    }
                }

                // The signed-in user is left out of the list
                viewModel.contacts = contacts
                    .filter { it.user?.id != viewModel.cache.value!!.id }
                    .sortedWith { c1, c2 ->
                        String.CASE_INSENSITIVE_ORDER.compare(c1.name, c2.name)
                    }
                viewModel.contactsLiveData.postValue(Resource.Success(viewModel.contacts!!))
            }
        }
    }
}
