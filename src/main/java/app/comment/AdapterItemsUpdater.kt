package app.comment

/**
 * Callback that replaces the view model's adapterItems with the given list.
 */
@JvmInline
internal value class AdapterItemsUpdater(private val receiver: CommentsViewModel) : (List<CommentsAdapterItem>) -> Unit {

    private fun updateAdapterItems(adapterItems: List<CommentsAdapterItem>) {
        receiver.adapterItems =  adapterItems
    }
    override fun invoke(p1: List<CommentsAdapterItem>) {
        updateAdapterItems(p1)
    }
}
