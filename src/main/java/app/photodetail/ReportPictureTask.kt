package app.photodetail

suspend fun reportPictureTask(viewModel: PhotoDetailViewModel, reason: String, idPicture: String) {
    // The repository takes the picture id before the reason, reversing this function's
    // parameter order.
    viewModel.run {
        repository.reportPicture(user.accessToken, idPicture, reason)
    }
        .also(viewModel.descState::postValue)
}
