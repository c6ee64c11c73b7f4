/*
 * Fetches the favourite sellers of the user id held in selectedValue, authorising the request with
 * the stored user's access token.
 */
package app.viewmodel

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import app.util.ViewUtils

suspend fun UserViewModel.fetchFavouriteSellersSuspend(): Resource<List<ShortUserEntity>>  {

    return repository.service
        .getFavouriteSellers(
            accessToken = ViewUtils.authHeader(getUser().accessToken),
            userId = selectedValue
        )
}
