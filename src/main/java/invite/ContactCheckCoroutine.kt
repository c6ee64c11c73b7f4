/*
 * Suspending block that collects each contact's number in list order into a check-contacts request
 * and returns the service reply, authorized with the view model's cached access token.
 */
package invite

import com.dalvinor.nornevio.data.entities.Contact
import com.dalvinor.nornevio.data.remote.CheckContactsRequest
import kotlinx.coroutines.CoroutineScope
import app.util.ViewUtils

// Sends the phone numbers of the given contacts to the check-contacts endpoint.
class ContactCheckCoroutine(
    private val owner: InviteFriendsViewModel,
    private val contacts: List<Contact>
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        val repository = owner.repository
        // The token is read from cache.value when the block runs, not when it is constructed.
        val token = owner.cache.value.accessToken
        val contactNumbers = ArrayList<String>(contacts.size)
        for (contact in contacts) {
            contactNumbers.add(contact.number)
        }
        val request = CheckContactsRequest(contactNumbers)
        return repository.service.checkContacts(ViewUtils.authHeader(token), request)
    }
}
