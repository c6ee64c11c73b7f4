package app.repository

import android.app.Application
import com.dalvinor.nornevio.data.remote.NornevioService

/**
 * Account calls (sign-up, log-in, log-out, legal texts, help, device token): the flows of this
 * package call the service through it.
 */
class AccountRepository(val application: Application, val service: NornevioService)
