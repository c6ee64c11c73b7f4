package tickets

import com.dalvinor.nornevio.data.entities.OrderTicketEntity

/** Told when the user asks to mint one of their collected tickets as an NFT. */
interface TicketMintCallback {
    fun onMintRequested(entity: OrderTicketEntity?)
}
