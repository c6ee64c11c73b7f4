package sheets

import com.dalvinor.nornevio.ui.main.more.velviDor.VelviDorFragment

/**
 * Who the send-tickets sheet sends for (SendTicketBottomSheetDialog.sendCallback): the admin
 * tickets screen, which the sheet's send button reads its view model from.
 */
typealias SendTicketsListener = VelviDorFragment
