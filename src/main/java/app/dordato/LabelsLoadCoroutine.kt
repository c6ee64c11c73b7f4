/*
 * Loads the user's labels and then the artist record, one after the other, posting the first to
 * messageLiveData and the second to photoLiveData.
 */
package app.dordato

import app.repository.LabelRepository

class LabelsLoadCoroutine(
    private val viewModel: ProfileViewModel
) {

    suspend fun run() {
        // lazyState must already hold a LabelRepository; any other value makes this cast throw.
        val labelRepo = viewModel.lazyState.value as LabelRepository
        val labelsResult = labelRepo.service.getLabels(viewModel.user!!.id)
        viewModel.messageLiveData.postValue(labelsResult)

        val user = viewModel.user!!
        val photoResult = viewModel.profileRepository.getArtist(user.accessToken, user.id)
        viewModel.photoLiveData.postValue(photoResult)
    }
}
