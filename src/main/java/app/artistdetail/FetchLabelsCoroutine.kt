package app.artistdetail

class FetchLabelsCoroutine(
    private val viewModel:ProfileViewModel) {
    /**
     * Reads artistId when invoked, so it must already be set on the view model.
     */
    suspend operator fun invoke()=
    viewModel.defaultFilter.service.getLabels(
        viewModel.artistId
    )
}
