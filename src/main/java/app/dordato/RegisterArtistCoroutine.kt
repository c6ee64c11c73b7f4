/*
 * Registers the current user as an artist. It encodes each supplied picture to a string, passes
 * the pictures and the form fields to RegisterArtistFlow, and collects the results with
 * ResultCollector mode 2, which saves a returned user and posts each result to profileLiveData.
 */
package app.dordato

import android.graphics.Bitmap
import app.repository.RegisterArtistFlow
import com.dalvinor.nornevio.data.Gender
import kotlinx.coroutines.flow.flow
import proto.RecyclerViewSetup

class RegisterArtistCoroutine(
    private val viewModel: ProfileViewModel,
    private val firstName: String,
    private val lastName: String,
    private val dni: String,
    private val email: String,
    private val gender: Gender,
    private val phone: String,
    private val bio: String,
    private val city: String,
    private val artistTypes: List<String>,
    private val profilePicture: Bitmap?,
    private val address: String,
    private val province: String,
    private val country: String,
    private val postalCode: String,
    private val website: String,
    private val coverPicture: Bitmap?,
    private val extraPicture: Bitmap?
) {

    suspend fun run() {
        val authRepo = viewModel.authRepository
        var profileStr: String? = null
        // Each picture is optional; a missing one is passed on as null rather than encoded.
        if (profilePicture != null) {
            profileStr = RecyclerViewSetup.encodeBitmap(profilePicture)
        }
        var coverStr: String? = null
        if (coverPicture != null) {
            coverStr = RecyclerViewSetup.encodeBitmap(coverPicture)
        }
        var extraStr: String? = null
        if (extraPicture != null) {
            extraStr = RecyclerViewSetup.encodeBitmap(extraPicture)
        }

        // Arguments are positional, and their order differs from this class's parameter order
        // (address comes first, authRepo sixth), so any change must follow RegisterArtistFlow's
        // own signature.
        val flow = RegisterArtistFlow(
            address,
            province,
            country,
            postalCode,
            website,
            authRepo,
            firstName,
            lastName,
            dni,
            email,
            gender,
            phone,
            bio,
            city,
            profileStr,
            artistTypes,
            coverStr,
            extraStr
        )
        val safeFlow = flow(flow)
        safeFlow.collect(ResultCollector(viewModel, 2))
    }
}
