package app.repository

import com.dalvinor.nornevio.data.Gender
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.ProfessionalInformation
import com.dalvinor.nornevio.data.remote.RegisterEditArtistRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<Resource<T>>.registerArtist(
    firstName: String,
    lastName: String,
    email: String,
    phone: String,
    address: String,
    repository: AccountRepository,
    artistName: String,
    artistSurname: String,
    stageName: String,
    biography: String,
    gender: Gender?,
    birthPlace: String,
    birthDate: String,
    nationality: String,
    website: String,
    genres: List<String>,
    experience: String,
    education: String,
) {
    // Emits exactly one value, the service's result. The contact fields go into the nested
    // ProfessionalInformation, while the artist fields stay top-level.
    emit(
        repository.service.registerArtist(
            RegisterEditArtistRequest(
                artistName = artistName,
                artistSurname = artistSurname,
                stageName = stageName,
                biography = biography,
                gender = gender?.key,
                birthPlace = birthPlace,
                birthDate = birthDate,
                nationality = nationality,
                website = website,
                mainGenreIds = genres,
                professionalInfo = ProfessionalInformation(
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    phone = phone,
                    address = address,
                ),
                experience = experience,
                education = education,
            )
        )
    )
}
