/*
 * Runs changePrivacy on the IO dispatcher, suspending the caller until it completes.
 */
package app.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun changePrivacyLaunch(viewModel: ProfileViewModel, privacy: Boolean) {
    withContext(
        context = Dispatchers.IO,
    ) {
        changePrivacy(viewModel = viewModel, privacy = privacy)
    }
}
