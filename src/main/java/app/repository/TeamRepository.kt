package app.repository

import app.util.authHeader
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.remote.NornevioService
import com.dalvinor.nornevio.data.remote.SendTicketBySellerRequest

class TeamRepository(private val service: NornevioService) {
    /**
     * title and description are optional and passed as null when omitted.
     */
    suspend fun sendTicketsBySeller(token:String,ticketId:String,sellTo:List<SellTicketBySellerUser>,title:String?=null,description:String?=null):Resource<*>{
      return service.sendTicketsBySeller(
            token.authHeader(),
            SendTicketBySellerRequest(
                to=sellTo,
                ticketId=ticketId,
                title=title,
                description=description
            )
        )
    }
    suspend fun getTeamMembers(token: String,teamId:String):Resource<*>{
        val teamMembers = service.getTeam(teamId = teamId,token = token.authHeader())
        if(teamMembers is Resource.Success){
          // Members with a blank nameToShow are dropped, and a success with null data becomes an
          // empty list.
          val removeUsersWithoutName = teamMembers.data?.filterNot { it.nameToShow.isBlank() }
            return Resource.Success(removeUsersWithoutName ?: emptyList())
        }
        // Errors are returned as they came, without filtering.
        return teamMembers
    }
    suspend fun getTeamRole(token: String,teamId: String):Role?{
        val teamRole = service.getTeamRole(teamId = teamId,token = token.authHeader())
        // Any result other than success yields null rather than an error.
        return if(teamRole is Resource.Success){
            Role.getEnum(teamRole.data!!.teamRole)
        }else null
    }
}
