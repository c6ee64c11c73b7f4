package app.nornevio.main

class FcmTokenSaveCoroutine(private val viewModel: EventViewModel, private val status: String, private val token: String) {
    suspend fun run() {
        viewModel.accountRepository.removeFcmToken(token, status)
            .collect(CacheClearCollector(viewModel))
    }
}
