package app.photodetail

suspend fun deletePictureTask(userRepository: PhotoDetailViewModel,idComment:String, idPicture: String) {
    // The repository takes the picture id before the comment id, reversing this function's
    // parameter order.
    userRepository.run {
        repository.reportPicture(user.accessToken, idPicture, idComment)
    }
        .also(userRepository.descState::postValue)
}
