package app.ui.adapters

/**
 * The name the list screens give [CallbackDispatcher] where they take a row's two-value callback
 * (attend an event, a ticket's quantity, a label ticked): same kinds, same targets.
 */
open class CartItemListener(target: Any?, kind: Int) : CallbackDispatcher(target, kind)
