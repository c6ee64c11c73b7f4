package app.nornevio.main

import app.repository.LogoutSuspend
import kotlinx.coroutines.flow.flow

class FcmTokenSaveCoroutine(private val viewModel: EventViewModel, private val status: String, private val token: String) {
    suspend fun run() {
        flow { LogoutSuspend(viewModel.accountRepository, token, status) }
            .collect(CacheClearCollector(viewModel))
    }
}
