/*
 * Saves edits to the current artist profile. Each supplied image is encoded to a string.
 * EditArtistProfileFlow then receives the fields together with the user's token and id.
 * ResultCollector mode 0 merges the returned artist data into the stored user and posts it to
 * profileLiveData.
 */
package app.dordato

import android.graphics.Bitmap
import app.repository.EditArtistProfileFlow
import kotlinx.coroutines.flow.flow
import proto.RecyclerViewSetup

class UpdateProfileCoroutine(
    private val viewModel: ProfileViewModel,
    private val avatar: Bitmap?,
    private val coverPhoto: Bitmap?,
    private val thumbnail: Bitmap?,
    private val firstName: String?,
    private val lastName: String?,
    private val dni: String?,
    private val email: String?,
    private val phone: String?,
    private val bio: String?,
    private val artistTypes: List<String>?,
    private val address: String?,
    private val city: String?,
    private val province: String?,
    private val country: String?,
    private val postalCode: String?,
    private val website: String?,
    private val instagram: String?,
    private val facebook: String?
) {

    suspend fun run() {
        // A signed-in user is required, because its token and id go into the request; the !!
        // throws if none is set.
        val user = viewModel.user!!

        // An image left null is sent as null rather than as an encoded string; the text fields are
        // likewise forwarded even when null.
        var avatarStr: String? = null
        if (avatar != null) {
            avatarStr = RecyclerViewSetup.encodeBitmap(avatar)
        }

        var coverStr: String? = null
        if (coverPhoto != null) {
            coverStr = RecyclerViewSetup.encodeBitmap(coverPhoto)
        }

        var thumbStr: String? = null
        if (thumbnail != null) {
            thumbStr = RecyclerViewSetup.encodeBitmap(thumbnail)
        }

        // Arguments are positional, and the order follows EditArtistProfileFlow rather than this
        // class: address leads, the repository and token come ninth and tenth, and email comes
        // last, after user.id.
        val flow = EditArtistProfileFlow(
            address,
            city,
            province,
            country,
            postalCode,
            website,
            instagram,
            facebook,
            viewModel.profileRepository,
            user.accessToken,
            firstName,
            lastName,
            dni,
            phone,
            bio,
            avatarStr,
            artistTypes,
            coverStr,
            thumbStr,
            user.id,
            email
        )
        val safeFlow = flow(flow::invoke)
        // Mode 0 makes the collector treat a successful value as an ArtistEntity and copy its
        // names, dni and pictures into the stored user.
        safeFlow.collect(ResultCollector(viewModel, 0))
    }
}
