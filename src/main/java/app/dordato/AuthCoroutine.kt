/*
 * Runs a LoginSuspend call with the view model's auth repository and the given credentials inside
 * a flow block, collected by ResourceCollector with mode 1.
 */
package app.dordato

import app.repository.LoginSuspend
import app.search.ResourceCollector
import kotlinx.coroutines.flow.flow

class AuthCoroutine(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String
) {

    suspend fun run() {
        val authRepo = viewModel.authRepository
        val safeFlow = flow { LoginSuspend(authRepo, email, password) }
        safeFlow.collect(ResourceCollector(viewModel, 1))
    }
}
