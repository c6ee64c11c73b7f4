package viewbinding

/**
 * Name under which FreesAdapter builds the binding of item_shopping_cart_finished_old.
 * ProfileCardBinding is that binding: its general constructor takes these views and the index.
 */
typealias ShoppingCartFinishedOldBinding = ProfileCardBinding
