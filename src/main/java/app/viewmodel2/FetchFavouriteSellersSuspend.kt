package app.viewmodel2

import com.dalvinor.nornevio.data.Resource
import ie.x_2

suspend fun UserViewModel.fetchFavouriteSellersSuspend(): Resource<*>  {

    // The access token goes through x_2.g before reaching the service.
    return repository.service
        .getFavouriteSellers(
            accessToken = x_2.g(getUser().accessToken),
            userId = userId
        )
}
