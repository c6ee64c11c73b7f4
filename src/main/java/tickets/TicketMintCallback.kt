package tickets

/**
 * Told when the user asks to mint one of their collected tickets as an NFT: the same role as the
 * ticket sheet's [MediaHandler] (its `helper`), so a collectables tab can serve both.
 */
typealias TicketMintCallback = MediaHandler
