package repositories

import app.util.ViewUtils
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.remote.NornevioService

/** The users tickets can be sent to: the signed-in user's bombers (TicketsViewModel's FetchUserStatusRequest). */
class SendRepository(val service: NornevioService) {

    suspend fun fetchUserStatus(accessToken: String, userId: String): Resource<List<ShortUserEntity>> =
        service.getBombers(ViewUtils.authHeader(accessToken), userId)
}
