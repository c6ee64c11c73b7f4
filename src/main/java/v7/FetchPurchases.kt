package v7

import app.util.authHeader

/**
 * Runs on the caller's dispatcher; loadPurchases moves it to IO.
 */
suspend fun ProfileViewModel.fetchPurchases() =
    repository.service.getPurchases(sessionToken = getSessionToken().authHeader())
