package tickets

import app.ui.sheets.TicketActionCallback

/**
 * The ticket sheet's `callbacks` (TicketBottomSheetDialog): the owner that acts on a ticket of the
 * sheet (a mint address submitted for it); the screens that open the sheet implement
 * TicketActionCallback for their mint sheet.
 */
typealias TicketCallbacks = TicketActionCallback
