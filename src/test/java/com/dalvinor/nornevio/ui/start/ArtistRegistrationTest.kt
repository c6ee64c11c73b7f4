/*
 * Covers artist sign-up. Checking the artist box on the sign-up form leads to the artist form,
 * whose country and label pickers are driven by hand, and sending the form registers the user and
 * opens the nickname screen. The pickers are started for a result, so each helper builds the
 * picker from the recorded request, confirms a choice and hands the picker's result code and
 * intent back with receiveResult. registerArtist takes a block that runs on the form before the
 * country is picked, which lets a test add labels. Checks read the registered user from the
 * back-end store and from AppPreferences.
 */
package com.dalvinor.nornevio.ui.start

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.ui.start.nickname.NicknameActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArtistRegistrationTest : AppHost() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * single fails unless exactly one stored user has this email, so it also fails before the
     * registration.
     */
    private fun artist() = stored { users.values.single { it.email == "sol@example.com" } }

    /** Login -> sign-up as an artist -> the artist form, with the sign-up's data carried over. */
    private fun openArtistForm(): ArtistRegistrationActivity {
        checkNotNull(server)
        val login = startApp<Activity>()
        login.click(R.id.goToSignUp)
        // The sign-up screen is built from the intent the login screen recorded, because nothing
        // launches it by itself.
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        signUp.type(R.id.tilEmail, "sol@example.com")
        signUp.type(R.id.tilName, "Sol")
        signUp.type(R.id.tilLastName, "Vega")
        signUp.type(R.id.tilPassword, "secret1")
        signUp.type(R.id.tilRepeatPassword, "secret1")
        // With the artist box checked, the next screen started is the artist form built below.
        signUp.findViewById<CheckBox>(R.id.checkBoxArtist)!!.isChecked = true
        signUp.click(R.id.button)
        return Robolectric.buildActivity(ArtistRegistrationActivity::class.java, shadowOf(signUp).nextStartedActivity).setup().get()
    }

    /** Picks the first country of the back end's list in the country picker the form opens. */
    private fun ArtistRegistrationActivity.pickCountry() {
        // Tapping the country field starts the picker for a result. The recorded request supplies
        // both the picker's intent and the intent passed back with receiveResult.
        findViewById<TextInputLayout>(R.id.tilCountry)!!.editText!!.performClick()
        val request = shadowOf(this).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectCountryActivity::class.java, request.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The list fills from the back end, so the test waits for a laid-out row before tapping
        // it.
        waitUntil { list.childCount > 0 }
        // The first row is chosen; the test below expects its country id to be "ar".
        list.getChildAt(0).performClick()
        picker.click(R.id.btnConfirm)
        // Hands the picker's result code and intent back to the form, as if the picker had
        // finished.
        shadowOf(this).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** Picks the label [name] in the label picker that the form's add-label button opens. */
    private fun ArtistRegistrationActivity.pickLabel(name: String) {
        click(R.id.btnAddLabel)
        val request = shadowOf(this).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectLabelsActivity::class.java, request.intent).setup().get()
        val list = picker.findViewById<ListView>(R.id.listLabels)!!
        waitUntil { list.adapter != null }
        // Finds the only index whose adapter item equals name; single fails if the label is
        // missing or listed twice.
        list.setItemChecked((0 until list.count).single { list.adapter.getItem(it) == name }, true)
        picker.click(R.id.btnConfirm)
        shadowOf(this).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /** Fills and sends the artist form; returns the nickname screen the registration opens. */
    private fun registerArtist(beforeSending: ArtistRegistrationActivity.() -> Unit = {}): NicknameActivity {
        val form = openArtistForm()
        // The block runs before the country is picked and the description typed, so anything it
        // adds goes with the registration.
        form.beforeSending()
        form.pickCountry()
        form.type(R.id.tilAboutProfession, "DJ y productora")
        form.click(R.id.btnSignUp)
        // The started screens are queued for the whole app: the sign-up's start of this form comes first.
        var next: android.content.Intent? = null
        waitUntil { next = shadowOf(form).nextStartedActivityForResult?.intent; next?.component?.className == NicknameActivity::class.java.name }
        return Robolectric.buildActivity(NicknameActivity::class.java, next).setup().get()
    }

    @Test
    fun anArtistIsRegisteredOnTheBackEndWithTheirCountryAndStoredAsSignedIn() {
        registerArtist()

        assertEquals("artist", artist().role)
        assertEquals("ar", artist().countryId)
        // The description is stored under the "description" key of professionalInfo.
        assertEquals("DJ y productora", artist().professionalInfo!!["description"])
        assertEquals(artist().id, AppPreferences.getUser(app)!!.id)
    }

    @Test
    fun theLabelsPickedInTheFormAreShownAndGoWithTheRegistration() {
        val label = server.store.addLabel("Sello Sur")
        registerArtist {
            pickLabel("Sello Sur")
            val rows = findViewById<RecyclerView>(R.id.rvSelectedLabels)!!
            waitUntil { texts(rows).contains("Sello Sur") }
        }

        // The user's labels hold the id of the label added to the store, not its name.
        assertEquals(listOf(label.id), artist().labels)
    }

    @Test
    fun aMissingProfessionalDescriptionIsRefusedBeforeSending() {
        val form = openArtistForm()
        form.pickCountry()
        form.click(R.id.btnSignUp)

        // Without a description the form shows its sheet, and no user is created on the back end.
        assertNotNull(form.bottomSheet)
        assertEquals(0, stored { users.size })
    }

    @Test
    fun theChosenNicknameIsSavedOnTheBackEnd() {
        val nickname = registerArtist()
        nickname.type(R.id.inputLayout, "DJ Sol")
        nickname.click(R.id.submitButton)

        waitUntil { nickname.isFinishing }
        assertEquals("DJ Sol", artist().nickname)
        assertEquals("DJ Sol", AppPreferences.getUser(app)!!.nickname)
    }

    @Test
    fun aNicknameAnotherUserHasIsRefusedByTheBackEnd() {
        // Another artist is registered directly in the store and given the same nickname before
        // the test user asks for it.
        server.store.register("lia@example.com", "secret1", "Lia", "Mora", "Female", "artist").nickname = "DJ Sol"
        val nickname = registerArtist()
        nickname.type(R.id.inputLayout, "DJ Sol")
        nickname.click(R.id.submitButton)

        val field = nickname.findViewById<TextInputLayout>(R.id.inputLayout)!!
        waitUntil { field.error != null }
        // orEmpty turns null into "", so the check passes whether the nickname was never set or is
        // blank.
        assertEquals("", artist().nickname.orEmpty())
    }
}
