/*
 * Passes each conversation list it receives, with the stored context, to the view model's
 * updateConversations. The call is the same for every variantIndex value.
 */
package app.nornevio.main

import android.content.Context
import com.dalvinor.nornevio.data.entities.ConversationEntity

class HomeListConsumer(
    private val viewModel: EventViewModel,
    private val context: Context,
    private val variantIndex: Int
) : (List<ConversationEntity>) -> Unit {
    override fun invoke(list: List<ConversationEntity>) {
        when (variantIndex) {
            0 -> viewModel.updateConversations(context, list)
            else -> viewModel.updateConversations(context, list)
        }
    }
}
