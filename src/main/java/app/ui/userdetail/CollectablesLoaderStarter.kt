/*
 * Moves collectablesLoader onto the IO dispatcher and suspends until it finishes.
 */
package app.ui.userdetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserProfileViewModel.collectablesLoaderStarter() =
    withContext(Dispatchers.IO) { collectablesLoader() }
