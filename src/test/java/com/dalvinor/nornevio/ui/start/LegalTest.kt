/*
 * Checks that the links in the sign-up screen's acceptance text open the legal page, and that the
 * page shows the text served by the back end. openLegal finds the clickable span over the start of
 * the link's string, calls it directly and builds the legal screen from the intent that call
 * started.
 */
package com.dalvinor.nornevio.ui.start

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.start.legal.LegalActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegalTest : AppHost() {

    /** Login -> sign-up; taps the link of the acceptance text that covers [linkText] and opens the legal page. */
    private fun openLegal(linkText: Int): LegalActivity {
        val login = startApp<Activity>()
        login.click(R.id.goToSignUp)
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val view = signUp.findViewById<TextView>(R.id.contPrivacy)!!
        val text = view.text as Spanned
        // indexOf finds the first place the link string appears in the acceptance text.
        val start = text.indexOf(signUp.getString(linkText))
        // The span over the link's first character must be the only ClickableSpan there; single
        // fails otherwise.
        text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(view)
        return Robolectric.buildActivity(LegalActivity::class.java, shadowOf(signUp).nextStartedActivity).setup().get()
    }

    @Test
    fun thePrivacyPolicyLinkShowsTheServersPolicy() {
        checkNotNull(server)
        val legal = openLegal(R.string.privacy_policy)

        // The test passes once a view on the page shows the policy title the server returns.
        waitUntil { texts(legal.window.decorView).contains("Política de privacidad") }
    }

    @Test
    fun theTermsLinkShowsTheServersTerms() {
        checkNotNull(server)
        val legal = openLegal(R.string.terms_and_conditions)

        waitUntil { texts(legal.window.decorView).contains("Términos y condiciones") }
    }
}
