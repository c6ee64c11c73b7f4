package app.ui.adapters

/** The name under which HomeAdapter reads its rows: they are the home list's ListItemState. */
typealias HomeAdapterItem = ListItemState
