/*
 * Requests the user's purchases, authorized with the current session token.
 */
package v7

import app.profile.ProfileViewModel
import app.util.authHeader

suspend fun ProfileViewModel.fetchPurchases() =
    repository.service.getPurchases(accessToken = getSessionToken().authHeader())
