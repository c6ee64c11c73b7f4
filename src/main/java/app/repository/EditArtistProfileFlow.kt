package app.repository

import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.ProfessionalInformation
import com.dalvinor.nornevio.data.remote.RegisterEditArtistRequest
import kotlinx.coroutines.flow.FlowCollector
import app.util.ViewUtils

/**
 * Builds one edit-artist request from form fields and emits the service result unchanged. Nothing
 * is checked here, so empty strings are sent to the service exactly as given.
 */
class EditArtistProfileFlow(
    private val professionalTitle: String,
    private val experience: String,
    private val education: String,
    private val skills: String,
    private val languages: String,
    private val certifications: String,
    private val awards: String,
    private val portfolioUrl: String,
    private val repository: ArtistRepository,
    private val accessToken: String,
    private val stageName: String,
    private val genre: String,
    private val city: String,
    private val country: String,
    private val phone: String,
    private val email: String,
    private val tags: List<String>,
    private val website: String,
    private val instagram: String,
    private val youtube: String,
    private val facebook: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<*>>) {
        val bearer = ViewUtils.authHeader(accessToken)
        // The professional fields are sent nested in the request, not at its top level.
        val professionalInformation = ProfessionalInformation(
            title = professionalTitle,
            experience = experience,
            education = education,
            skills = skills,
            languages = languages,
            certifications = certifications,
            awards = awards,
            portfolioUrl = portfolioUrl
        )
        val request = RegisterEditArtistRequest(
            stageName = stageName,
            genre = genre,
            city = city,
            country = country,
            phone = phone,
            email = email,
            tags = tags,
            professionalInformation = professionalInformation,
            website = website,
            instagram = instagram,
            id = youtube,
            facebook = facebook
        )
        // Emits exactly one value per call, which is the service Resource as is, whether success
        // or error.
        collector.emit(repository.service.editArtist(bearer, request))
    }
}
