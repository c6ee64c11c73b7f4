/*
 * Builds and sends one add-or-edit event request through the view model's artist service,
 * authorised with the current user's access token.
 */
package app.artistdetail

import app.util.ViewUtils
import com.dalvinor.nornevio.data.remote.AddEditEventRequest
import proto.RecyclerViewSetup

class AddEditEventCall(
    val viewModel: ProfileViewModel,
    val eventId: String?,
    val title: String,
    val description: String
) {

    suspend fun execute() =
        viewModel.artistRepository.service.addEditEvent(
            ViewUtils.authHeader(viewModel.currentUser.accessToken),
            AddEditEventRequest(
                eventId,
                title,
                description,
                viewModel.image?.let(RecyclerViewSetup::encodeBitmap)
            )
        )
}
