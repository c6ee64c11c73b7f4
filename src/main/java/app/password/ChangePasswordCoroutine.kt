/*
 * Sends a password change using the stored token and posts the service's response to the view
 * model's result.
 */
package app.password

import app.util.authHeader
import com.dalvinor.nornevio.data.remote.ChangePasswordRequest

internal suspend fun changePasswordCoroutine(
    viewModel: PasswordViewModel,
    current: String,
    nueva: String
) {
    // If token has no value, !! throws before anything is posted. postValue may be called off the
    // main thread.
    viewModel.result.postValue(
        viewModel.userRepository.service.changePassword(
            viewModel.token.value!!.authHeader(),
            ChangePasswordRequest(
                current, nueva
            )
        )
    )
}
