/*
 * Reads the stored user from preferences on each call, and type picks the return value. Types 4, 7
 * and 10 give the access token; every other type gives the whole user. For type 7 a missing user
 * throws instead of returning null.
 */
package app.reviews

import android.app.Application
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences

class UserProvider (
  private val application: Application,
  private val type: Int
) : () -> Any? {
  override fun invoke(): Any? {
    return when (type) {
      0 -> loadUser()
      1 -> loadUser()
      2 -> loadUser()
      3 -> loadUser()
      4 -> loadAccessToken()
      5 -> loadUser()
      6 -> loadUser()
      7 -> loadAccessToken()
      8 -> loadUser()
      9 -> loadUser()
      10 -> loadAccessToken()
      else -> loadUser()
    }
  }

  private fun loadUser(): UserEntity? {
    return AppPreferences.getUser(application.applicationContext)
  }

  private fun loadAccessToken(): String? {
    val user = AppPreferences.getUser(application)
    // Type 7 requires a stored user
    return if (type == 7) user!!.accessToken else user?.accessToken
  }
}
