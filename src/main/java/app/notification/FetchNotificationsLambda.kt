/*
 * Requests the next page of ten notifications, using notificationsFlow as the auth token. When the
 * token is null it returns a UserNotFound error instead.
 */
package app.notification

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Resource
import app.util.ViewUtils

class FetchNotificationsLambda(private val viewModel: NotificationViewModel, private val filter: String?) {

    suspend operator fun invoke(): Any = viewModel.run {
        val token = notificationsFlow
        // The increment comes first, so with currentPage at 0 this call asks for page 1.
        val page = ++currentPage
        if (token != null) repository.service.notifications(ViewUtils.authHeader(token), filter.orEmpty(), page, 10)
        else Resource.Error<Any>(ErrorType.UserNotFound)
    }

}
