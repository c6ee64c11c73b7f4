/*
 * Wraps an artist registration call as a suspend function that takes a flow collector. The
 * constructor captures every form value. Invoking it builds one RegisterEditArtistRequest, sends
 * it through the account repository's service, and emits the single Resource that comes back
 * without inspecting it.
 */
package app.repository

import com.dalvinor.nornevio.data.Gender
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.RegisterEditArtistRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Implementing the suspend function type lets an instance be invoked directly with a collector,
 * like a lambda.
 */
class RegisterArtistFlow(
    private val address: String,
    private val province: String,
    private val country: String,
    private val postalCode: String,
    private val website: String,
    private val repository: AccountRepository,
    private val firstName: String,
    private val lastName: String,
    private val dni: String,
    private val email: String,
    private val gender: Gender?,
    private val phone: String,
    private val bio: String,
    private val city: String,
    private val profilePicture: String?,
    private val artistTypes: List<String>,
    private val coverPicture: String?,
    private val aboutPhoto: String?,
) : suspend (FlowCollector<Resource<*>>) -> Unit {

    /**
     * Some form values are renamed on the way: country becomes countryId, bio becomes
     * aboutDescription, artistTypes becomes labels and phone becomes phoneNumber. Gender is sent
     * as its key, or as null when none was chosen.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<*>>) {
        collector.emit(
            repository.service.registerArtist(
                RegisterEditArtistRequest(
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    gender = gender?.key,
                    countryId = country,
                    aboutDescription = bio,
                    aboutPhoto = aboutPhoto,
                    labels = artistTypes,
                    profilePicture = profilePicture,
                    coverPicture = coverPicture,
                    dni = dni,
                    address = address,
                    city = city,
                    province = province,
                    postalCode = postalCode,
                    website = website,
                    phoneNumber = phone
                )
            )
        )
    }
}
