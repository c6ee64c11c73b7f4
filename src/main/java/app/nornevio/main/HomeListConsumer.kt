package app.nornevio.main

import android.content.Context
import com.dalvinor.nornevio.data.entities.EventEntity

class HomeListConsumer(
    private val viewModel: EventViewModel,
    private val context: Context,
    private val variantIndex: Int
) : (List<EventEntity?>) -> Unit {
    /**
     * Every variantIndex forwards the list unchanged, null entries included, to
     * updateConversations.
     */
    override fun invoke(list: List<EventEntity?>) {
        when (variantIndex) {
            0 -> viewModel.updateConversations(context, list)
            else -> viewModel.updateConversations(context, list)
        }
    }
}
