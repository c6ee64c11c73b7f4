package app.notification

class MarkReadLambda(private val viewModel: NotificationViewModel, private val type: String) {

    suspend operator fun invoke(): Any = viewModel.run {
        // The type string is forwarded to markRead unchanged.
        remoteRepository.markRead(notificationsFlow, type)
    }

}
