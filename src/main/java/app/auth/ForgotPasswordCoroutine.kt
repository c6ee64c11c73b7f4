/*
 * Sends a reset request for the email through the view model's service and posts the result to
 * resetState, which LiveData's postValue allows off the main thread.
 */
package app.auth

import com.dalvinor.nornevio.data.remote.ForgotPasswordRequest

suspend fun forgotPassword(viewModel: ForgotPasswordViewModel, email: String) {
    val request = ForgotPasswordRequest(email)
    val result = viewModel.repository.service.forgotPassword(request)
    viewModel.resetState.postValue(result)
}
