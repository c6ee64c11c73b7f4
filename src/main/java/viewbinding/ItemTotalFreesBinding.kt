package viewbinding

/**
 * Name under which FreesAdapter builds the binding of item_total_frees. MultiLayoutBinding is that
 * binding: its ten-argument View/Object constructor takes these views and the variant.
 */
typealias ItemTotalFreesBinding = MultiLayoutBinding
