/*
 * Requests labels for the view model's artistId, read when invoked, without any access token.
 */
package app.artistdetail

import com.dalvinor.nornevio.data.remote.NornevioNetwork

class FetchLabelsCoroutine(
    private val viewModel:ProfileViewModel) {
    suspend operator fun invoke()=
    NornevioNetwork.nornevio.getLabels(
        viewModel.artistId
    )
}
