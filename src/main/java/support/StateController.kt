package support

import app.ui.sheets.TicketClickCallback

/**
 * The NFT page's name for the ticket sheet's `tabsHelper` (TicketBottomSheetDialog), which the
 * pager hands to it: the transaction button and the mint-success sheet's buttons go to it.
 */
typealias StateController = TicketClickCallback
