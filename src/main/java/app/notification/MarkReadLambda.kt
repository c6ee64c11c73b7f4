package app.notification

class MarkReadLambda(private val viewModel: NotificationViewModel, private val type: String) {

    suspend operator fun invoke(): Any = viewModel.run {
        // type is the id of the user the notification is about; the result is that user's short profile.
        remoteRepository.getUserProfile(notificationsFlow, type)
    }

}
