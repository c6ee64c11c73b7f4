/*
 * Callable that stores each list it receives as the adapterItems of the given CommentsViewModel,
 * replacing the previous list.
 */
package app.comment

class AdapterItemsUpdater(private val receiver: CommentsViewModel, private val index: Int = 0) : (List<CommentsAdapterItem>) -> Unit {

    private fun updateAdapterItems(adapterItems: List<CommentsAdapterItem>) {
        receiver.adapterItems =  adapterItems
    }
    override fun invoke(p1: List<CommentsAdapterItem>) {
        updateAdapterItems(p1)
    }
}
