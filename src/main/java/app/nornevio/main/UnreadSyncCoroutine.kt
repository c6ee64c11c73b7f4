package app.nornevio.main

import android.content.Context

class UnreadSyncCoroutine(private val context: Context, private val viewModel: EventViewModel) {
    suspend fun run() { a3.b_2.j0(ie.g0_2.b, InitUnreadCoroutine(context, viewModel)) }
}
