/*
 * Calls the repository's getArtist with the current user's access token and the given token.
 */
package app.artistdetail

class FetchByTokenCoroutine(
    private val viewModel:ProfileViewModel,
    private val token:String
){
    suspend operator fun invoke() = viewModel
        .userRepository
        .getArtist(viewModel
            .getCurrentUser().accessToken,token)


}
