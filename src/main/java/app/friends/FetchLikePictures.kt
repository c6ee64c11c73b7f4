package app.friends

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import app.util.ViewUtils

/**
 * Fetches the likes of a picture and posts the liking users as short user entities.
 * Does nothing when no picture id is set.
 */
suspend fun FriendsViewModel.fetchLikePictures() {
            // A null attendKey skips the request and posts nothing.
            attendKey?.run {
                // Any non-Success result is posted as ErrorType.Generic, dropping the original
                // error.
                likesRepository.service.getPictureLikers(ViewUtils.authHeader(getCurrentUser().accessToken), this)
                    .also { resource ->
                        when (resource) {
                            is Resource.Success -> {
                                // A Success with null data posts nothing, leaving likesResult
                                // unchanged.
                                resource.data?.also { response ->
                                    response.map { it.toShortUserEntity() }
                                        .also { likesResult.postValue(Resource.Success(it)) }
                                }
                            }
                            else -> Resource.Error<Any>(ErrorType.Generic).also(likesResult::postValue)
                        }
                    }
            }
        }
