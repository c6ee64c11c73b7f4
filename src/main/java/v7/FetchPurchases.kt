package v7

import ie.g

/**
 * Runs on the caller's dispatcher; loadPurchases moves it to IO.
 */
suspend fun ProfileViewModel.fetchPurchases() =
    repository.service.getPurchases(sessionToken = getSessionToken().g())
