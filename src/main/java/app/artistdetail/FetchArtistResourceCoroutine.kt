/*
 * Follows or unfollows the view model's artist, depending on followed, using the current user's
 * access token, and returns the repository call's result.
 */
package app.artistdetail

suspend fun fetchArtistResourceCoroutine(profileViewModel: ProfileViewModel, followed: Boolean) = if (followed) {
    profileViewModel.artistRepository.followUserById(
        profileViewModel.getCurrentUser().accessToken,
        profileViewModel.artistId
    )
} else {
    profileViewModel.artistRepository.unfollowUserById(
        profileViewModel.getCurrentUser().accessToken,
        profileViewModel.artistId
    )
}
