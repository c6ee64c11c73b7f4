/*
 * Turns the artist registration form into one RegisterEditArtistRequest, sends it, and passes the
 * server's answer on. run suspends on the registerArtist call and returns once the answer has been
 * handed to the collector.
 */
package app.dordato

import android.graphics.Bitmap
import com.dalvinor.nornevio.data.Gender
import com.dalvinor.nornevio.data.remote.ProfessionalInformation
import com.dalvinor.nornevio.data.remote.RegisterEditArtistRequest
import proto.RecyclerViewSetup

/**
 * Registers an artist from the artist registration form. The pictures are sent encoded when
 * picked; the result goes through ResultCollector 2, which stores the registered user and posts
 * every state to profileLiveData.
 */
class ArtistSubmitCoroutine(
    private val viewModel: ProfileViewModel,
    private val firstName: String,
    private val lastName: String,
    private val nickname: String,
    private val email: String,
    private val gender: Gender?,
    private val password: String,
    private val countryId: String?,
    private val aboutDescription: String?,
    private val labels: List<String>?,
    private val aboutPhoto: String?,
    private val professionalDescription: String?,
    private val soundCloudLink: String?,
    private val soundCloudTrackLink: String?,
    private val spotifyLink: String?,
    private val instagramLink: String?,
    private val profilePicture: Bitmap?,
    private val coverPicture: Bitmap?
) {

    suspend fun run() {
        // Fields go in unchanged, apart from two groups. Gender is sent as its key, or null. The
        // professional description and the four links are grouped under ProfessionalInformation.
        // An unpicked picture is sent as null; a picked one is encoded with
        // RecyclerViewSetup.encodeBitmap here, on the calling coroutine.
        val request = RegisterEditArtistRequest(
            firstName = firstName,
            lastName = lastName,
            nickname = nickname,
            email = email,
            gender = gender?.key,
            password = password,
            countryId = countryId,
            aboutDescription = aboutDescription,
            aboutPhoto = aboutPhoto,
            labels = labels,
            professionalInfo = ProfessionalInformation(
                description = professionalDescription,
                soundCloudLink = soundCloudLink,
                soundCloudTrackLink = soundCloudTrackLink,
                spotifyLink = spotifyLink,
                instagramLink = instagramLink
            ),
            profilePicture = profilePicture?.let { RecyclerViewSetup.encodeBitmap(it) },
            coverPicture = coverPicture?.let { RecyclerViewSetup.encodeBitmap(it) }
        )
        // The answer is emitted as it is to ResultCollector kind 2; nothing here catches an
        // exception thrown by the call, so it reaches the coroutine that launched run.
        ResultCollector(viewModel, 2).emit(viewModel.authRepository.service.registerArtist(request))
    }
}
