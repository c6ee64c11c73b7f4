/*
 * Turns user actions (reporting, following, profile edits, privacy, events, bombers and
 * collectables) into NornevioService calls and reshapes the replies. Each method is a suspend call
 * that makes one request per invocation and returns a Resource. Several methods unwrap Success
 * data with !! or rebuild errors from errorType!!, so a Success with null data or an error with a
 * null errorType throws instead of returning. The follow and unfollow methods that take an entity
 * also change that entity in place.
 */
package app.repository

import com.dalvinor.nornevio.data.ErrorType
import com.dalvinor.nornevio.data.Gender
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.asDomainModel
import com.dalvinor.nornevio.data.entities.CollectableEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.dto.user.pictures.report.ReportPictureRequest
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.entities.UserProfileEntity
import com.dalvinor.nornevio.data.remote.NornevioService
import com.dalvinor.nornevio.data.remote.ChangePrivacyRequest
import com.dalvinor.nornevio.data.remote.EditProfileRequest
import com.dalvinor.nornevio.data.remote.FollowUserRequest
import com.dalvinor.nornevio.data.remote.ReportRequest
import com.dalvinor.nornevio.data.remote.UnfollowUserRequest
import app.util.authHeader

/**
 * Wraps NornevioService for user calls. Each call turns the nullable access token into an auth header
 * with toAuthHeader.
 */
class UserRepository(val service: NornevioService) {


    /**
     * Sends the reported user's id and the free-text reason in one ReportRequest, and returns the
     * service's Resource as it is.
     */
    suspend fun reportUser(
        accessToken: String?,
        userId: String,
        reason: String
    ) = service.reportUser(
        accessToken.authHeader(),
        ReportRequest(
            userId = userId,
            reason = reason,
        )
    )

    /**
     * Fetches every following of userId and keeps the non-artists only on success; an error comes
     * back untouched. Example: followings A (true), B (false) and C (null) leave B and C.
     */
    suspend fun getNonArtistFollowings(token: String?, userId: String):
            Resource<List<ShortUserEntity>> {
        val response =
            service.getFollowings(token.authHeader(), userId = userId)
        if (response is Resource.Success) {
            // data!! assumes a Success always carries a list; a null list throws here instead of
            // returning an error.
            return Resource.Success(response.data!!.filter {
                // Users whose isNornevioArtist is false or null are kept, and only true is dropped.
                it.isNornevioArtist != true
            })
        }
        return response
    }

    /**
     * The service answers with a list, and its first entry is the profile. A Success with null
     * data or an empty list becomes UserNotFound. Any other reply is rebuilt as an error from its
     * errorType, which must not be null.
     */
    suspend fun getUserProfile(accessToken: String?, userId: String):
            Resource<ShortUserEntity> {
        val response = service.getUser(accessToken.authHeader(), userId)
        if (response is Resource.Success) {
            val user = response.data?.firstOrNull()
            if (user != null) {
                return Resource.Success(user)
            }
            return Resource.Error(ErrorType.UserNotFound)
        }
        return Resource.Error(response.errorType!!)
    }

    suspend fun editProfile(
        sessionToken: String?,
        firstName: String?,
        lastName: String?,
        dni: String?,
        gender: Gender?,
        profilePicture: String?,
        coverPicture: String?
    ) = service.editProfile(
        sessionToken.authHeader(), EditProfileRequest(
            firstName = firstName,
            lastName = lastName,
            gender = gender?.key,
            profilePicture = profilePicture,
            coverPicture = coverPicture,
            dni = dni
        )
    )

    /**
     * The profile editor's form: names, DNI and gender, with the new pictures as Base64 text (a null
     * picture is left as it is on the server).
     */
    @JvmName("editProfileWithPictures")
    suspend fun editProfile(
        sessionToken: String?,
        firstName: String,
        lastName: String,
        dni: String,
        gender: Gender?,
        profilePicture: String?,
        coverPicture: String?
    ): Resource<UserProfileEntity> = service.editProfile(
        sessionToken.authHeader(), EditProfileRequest(
            firstName = firstName,
            lastName = lastName,
            dni = dni,
            gender = gender?.key,
            profilePicture = profilePicture,
            coverPicture = coverPicture
        )
    )

    /** Reports the picture [pictureId] for [reason]. */
    suspend fun reportPicture(accessToken: String?, pictureId: String, reason: String) =
        service.reportPicture(accessToken.authHeader(), pictureId, ReportPictureRequest(reason))

    /** Reports the picture comment [commentId] for [reason]. */
    suspend fun reportPictureComment(accessToken: String?, commentId: String, reason: String) =
        service.reportPictureComment(accessToken.authHeader(), commentId, ReportPictureRequest(reason))

    /**
     * Stores the outcome on the passed entity before returning it. A Success marks the user as
     * followed; any other reply marks the user as not followed and returns the entity inside the
     * error.
     */
    suspend fun followUser(accessToken: String?, user: ShortUserEntity): Resource<ShortUserEntity> {
        val response = service.follow(accessToken.authHeader(), FollowUserRequest(user.id))
        val followingUser = response is Resource.Success
        user.setFollowing(followingUser)
        return if (followingUser) {
            Resource.Success(user)
        } else {
            Resource.Error(response.errorType!!, user)
        }
    }

    /**
     * The Boolean is the follow state to show: true after a Success, and false alongside the error
     * otherwise.
     */
    suspend fun followUserById(accessToken: String?, userId: String): Resource<Boolean> {
        val response = service.follow(
            accessToken.authHeader(), FollowUserRequest(userId)
        )
        return if (response is Resource.Success) {
            Resource.Success(true)
        } else {
            Resource.Error(response.errorType!!, false)
        }
    }

    /**
     * This mirrors followUserById: false after a Success, and true alongside the error.
     */
    suspend fun unfollowUserById(accessToken: String?, userId: String): Resource<Boolean> {
        val response = service.unfollow(
            accessToken.authHeader(), UnfollowUserRequest(userId)
        )
        return if (response is Resource.Success) {
            Resource.Success(false)
        } else {
            Resource.Error(response.errorType!!, true)
        }
    }

    suspend fun unfollowUser(
        accessToken: String?,
        user: ShortUserEntity
    ): Resource<ShortUserEntity> {
        val response = service.unfollow(accessToken.authHeader(), UnfollowUserRequest(user.id))
        val followingUser = response is Resource.Success
        // followingUser holds whether the unfollow succeeded. So the entity is set to not followed
        // on Success, and to followed when the call fails.
        user.setFollowing(!followingUser)
        return if (followingUser) {
            Resource.Success(user)
        } else {
            Resource.Error(response.errorType!!, user)
        }
    }

    /**
     * Artists are refused with ErrorType.Unknown before any network call. Otherwise only the bio
     * is sent. On Success a copy of user with the new bio is returned, so callers must use the
     * returned entity to see the change.
     */
    suspend fun updateProfile(user: UserEntity, bio: String): Resource<UserEntity> {
        // Artists cannot edit their bio here
        if (user.role == Role.Artist) {
            return Resource.Error(ErrorType.Unknown)
        }
        val response = service.editProfile(
            user.accessToken.authHeader(), EditProfileRequest(bio = bio)
        )
        if (response is Resource.Success) {
            return Resource.Success(user.copy(bio = bio))
        }
        return Resource.Error(response.errorType!!)
    }

    /** Saves the names, DNI and gender (its key) of the user with [accessToken]. */
    suspend fun updateProfile(accessToken: String?, firstName: String, lastName: String, dni: String, gender: String) =
        service.editProfile(
            accessToken.authHeader(),
            EditProfileRequest(firstName = firstName, lastName = lastName, dni = dni, gender = gender)
        )

    suspend fun changePrivacy(accessToken: String?, isPrivate: Boolean) =
        service.changePrivacy(accessToken.authHeader(), ChangePrivacyRequest(isPrivate))

    /**
     * recent goes straight to the service and may be null. On Success each event is mapped with
     * asDomainModel; any other reply becomes an error that carries only its errorType and drops
     * any data.
     */
    suspend fun getEvents(token: String?, userId: String, recent: Boolean?) =
        with(service.getEvents(token.authHeader(), userId, recent)) {
            if (this is Resource.Success) {
                Resource.Success(this.data!!.map { it.asDomainModel() })
            } else {
                Resource.Error(this.errorType!!)
            }
        }

    /**
     * A Success is rewrapped in a new Success holding the same list, and every other reply is
     * returned as it came. The nullable result type is never null on these paths.
     */
    suspend fun getBombers(accessToken: String?, userId: String): Resource<List<ShortUserEntity>>? {
        val response = service.getBombers(accessToken.authHeader(), userId)
        if (response is Resource.Success) {
            return Resource.Success(response.data!!)
        }
        return response
    }

    /**
     * Loads all collectables of userId and takes the first whose order ticket id equals ticketId;
     * entries without an orderTicket never match. Example: searching tickets t1 and t2 for t3
     * gives ErrorType.Unknown, while a failed fetch keeps the service's errorType.
     */
    suspend fun findCollectable(
        accessToken: String?,
        userId: String,
        ticketId: String
    ): Resource<CollectableEntity> {
        val response = service.getCollectables(accessToken.authHeader(), userId)
        if (response is Resource.Success) {
            return response.data!!.find { it.orderTicket?.id == ticketId }?.let {
                Resource.Success(it)
            } ?: Resource.Error(ErrorType.Unknown)
        }
        return Resource.Error(response.errorType!!)
    }

}
