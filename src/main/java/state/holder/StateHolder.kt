/*
 * Handler that sets the shared flag to true when the request equals ChatViewModel.MARKER, leaves
 * it untouched otherwise, and always returns null; release does nothing.
 */
package state.holder

import chat.ChatViewModel
import handler.Handler2
import handler.RequestResult
import request.Request
import response.Response
import kotlin.jvm.internal.Ref

class StateHolder(
    private val state: Ref.BooleanRef,
) : Handler2 {
    override fun handleRequest(request: Request, response: Response): RequestResult? {
        when (request) {
            ChatViewModel.MARKER -> {
                state.element = true
            }
        }
        return null
    }

    override fun release() {
        // no-op
    }
}
