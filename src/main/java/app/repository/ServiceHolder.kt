package app.repository

import android.app.Application
import com.dalvinor.nornevio.data.remote.NornevioService

/**
 * Holds the service for the check-in calls (checkinFlow, checkin history).
 */
class ServiceHolder(val application: Application, val service: NornevioService)
