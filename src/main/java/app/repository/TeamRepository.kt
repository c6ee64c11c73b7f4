/*
 * Wraps the service's team calls: sending tickets to one receiver, listing team members and
 * reading the team role. Each call sends the token as an auth header.
 */
package app.repository

import app.util.authHeader
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.remote.NornevioService
import com.dalvinor.nornevio.data.remote.SendTicketBySellerRequest

class TeamRepository(private val service: NornevioService) {
    /**
     * The tickets go to one receiver, named by userId or email; both are optional and passed as
     * null when omitted. Null ticket ids are not sent.
     */
    suspend fun sendTicketsBySeller(token:String,eventId:String,orderTicketIds:List<String?>,userId:String?=null,email:String?=null):Resource<*>{
      return service.sendTicketsBySeller(
            token.authHeader(),
            SendTicketBySellerRequest(
                eventId=eventId,
                email=email,
                userId=userId,
                orderTicketsIds=orderTicketIds.filterNotNull()
            )
        )
    }
    suspend fun getTeamMembers(token: String,teamId:String):Resource<*>{
        // teamId is passed as the service's eventId. Members with a blank nameToShow are dropped,
        // and a Success without data becomes an empty list.
        val teamMembers = service.getTeam(eventId = teamId,accessToken = token.authHeader())
        if(teamMembers is Resource.Success){
          val removeUsersWithoutName = teamMembers.data?.filterNot { it.nameToShow.isBlank() }
            return Resource.Success(removeUsersWithoutName ?: emptyList())
        }
        return teamMembers
    }
    suspend fun getTeamRole(token: String,teamId: String):Role?{
        val teamRole = service.getTeamRole(eventId = teamId,accessToken = token.authHeader())
        // Any result other than Success yields null, and a Success has its teamRole value mapped
        // through Role.getEnum.
        return if(teamRole is Resource.Success){
            Role.getEnum(teamRole.data!!.teamRole)
        }else null
    }
}
