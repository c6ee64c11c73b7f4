/*
 * Sends an edit of an artist's full profile and emits the service's raw result, unchanged, to the
 * collector as one value. The class implements a suspend function of a collector, so an instance
 * can be passed wherever such a block is expected. All profile values are fixed at construction,
 * and running it again sends the same request again.
 */
package app.repository

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.ProfessionalInformation
import com.dalvinor.nornevio.data.remote.RegisterEditArtistRequest
import kotlinx.coroutines.flow.FlowCollector
import app.util.ViewUtils

/**
 * Nullable fields go into the request as they are, so the request may carry nulls for any of them.
 */
class EditArtistProfileFlow(
    private val address: String?,
    private val city: String?,
    private val province: String?,
    private val country: String?,
    private val postalCode: String?,
    private val website: String?,
    private val instagram: String?,
    private val facebook: String?,
    private val repository: ArtistRepository,
    private val accessToken: String,
    private val firstName: String?,
    private val lastName: String?,
    private val dni: String?,
    private val phone: String?,
    private val bio: String?,
    private val avatar: String?,
    private val artistTypes: List<String>?,
    private val cover: String?,
    private val thumbnail: String?,
    private val artistId: String,
    private val email: String?,
) : suspend (FlowCollector<Resource<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) {
        val bearer = ViewUtils.authHeader(accessToken)
        // Of the professional links, the form edits only Instagram.
        val professionalInformation = ProfessionalInformation(instagramLink = instagram)
        // Some form names differ from the request's: country becomes countryId, bio becomes
        // aboutDescription, thumbnail becomes aboutPhoto, artistTypes becomes labels, avatar
        // becomes profilePicture and cover becomes coverPicture. The website is sent as a
        // top-level field rather than inside the professional information.
        val request = RegisterEditArtistRequest(
            firstName = firstName,
            lastName = lastName,
            email = email,
            countryId = country,
            aboutDescription = bio,
            aboutPhoto = thumbnail,
            labels = artistTypes,
            professionalInfo = professionalInformation,
            profilePicture = avatar,
            coverPicture = cover,
            artistId = artistId,
            dni = dni,
            facebook = facebook,
            address = address,
            city = city,
            province = province,
            postalCode = postalCode,
            website = website,
            phoneNumber = phone
        )
        collector.emit(repository.service.editArtist(bearer, request))
    }
}
