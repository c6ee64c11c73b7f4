package viewbinding

/**
 * Name under which FreesAdapter builds the binding of item_free_order. ItemViewBinding is that
 * binding: its variant 4 constructor takes exactly these views.
 */
typealias ItemFreeOrderBinding = ItemViewBinding
