package app.nornevio.main

import android.content.Context

class UnreadSyncCoroutine(private val context: Context, private val viewModel: EventViewModel) {
    suspend fun run() { app.coroutines.CoroutineLauncher.j0(kotlinx.coroutines.Dispatchers.IO, InitUnreadCoroutine(context, viewModel)) }
}
