package repositories

import com.dalvinor.nornevio.data.remote.NornevioService

/** The user calls of the purchases screens' view model (TicketsViewModel); it holds the service. */
class UserRepository(val service: NornevioService)
