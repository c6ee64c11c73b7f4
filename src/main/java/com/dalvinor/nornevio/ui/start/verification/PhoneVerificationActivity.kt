/*
 * Hosts the two-step phone verification, in which PhoneVerificationFragment takes the number and
 * CodeVerificationFragment takes the code; both share this activity's VerificationViewModel.
 * onCreate shows the phone step and observes the view model: status drives a loading dialog and
 * moves to the code step on a Success carrying true. Errors and failures go through showMessage,
 * which also brings back the phone step's button. ResourceObserver instances on verificationResult
 * and status handle the rest, and handleRegisterSuccess closes the screen with RESULT_OK. Back
 * from the code step returns to the phone step instead of leaving.
 */
package com.dalvinor.nornevio.ui.start.verification

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.belnonia.holders.BaseBottomSheetActivity
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.ui.start.verification.steps.CodeVerificationFragment
import com.dalvinor.nornevio.ui.start.verification.steps.PhoneVerificationFragment
import com.dalvinor.nornevio.ui.dialogs.LoadingDialog as Loader
import app.util.ViewUtils
import app.phoneverification.ResourceObserver
import app.phoneverification.VerificationCallbacks
import app.phoneverification.VerificationInitializer
import app.phoneverification.VerificationViewModel
import viewbinding.SimpleLayoutBinding

class PhoneVerificationActivity : BaseBottomSheetActivity() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Holds the loading dialog from a Loading state until the next Error or Success, which dismiss
     * it and reset the field to null.
     */
    var loader: Loader? = null

    private val binding: SimpleLayoutBinding by lazy {
        // The binding comes from VerificationInitializer and is cast, so any other return type
        // fails on first access in onCreate.
        VerificationInitializer(this, 0).invoke() as SimpleLayoutBinding
    }

    val viewModel: VerificationViewModel by lazy {
        ViewModelProvider(this)[VerificationViewModel::class.java]
    }

    /**
     * Created when the activity is constructed, with this activity passed in.
     */
    val callbacks = VerificationCallbacks(this)

    /**
     * One instance is kept for the activity's whole life, so going back from the code step shows
     * the same phone fragment object again.
     */
    val phoneFragment = PhoneVerificationFragment()

    override fun onBackPressed() {
        // Checks the fragment now in the container, not a back stack; showFragment replaces
        // without addToBackStack, so this check is what turns back on the code step into a return
        // to the phone step.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) is CodeVerificationFragment) {
            showFragment(phoneFragment)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        showFragment(phoneFragment)

        viewModel.status.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    loader = Loader()
                    loader?.show(supportFragmentManager, null)
                }
                is Resource.Error -> {
                    loader?.dismiss() ; loader = null
                    showMessage(it.errorType?.toMessage(this) ?: getString(R.string.error_generic))
                }
                is Resource.Success -> {
                    loader?.dismiss() ; loader = null
                    // Only a true payload moves on to the code step; a Success with false or null
                    // just closes the loader.
                    if (it.data == true) {
                        showFragment(CodeVerificationFragment())
                    }
                }
            }

        }
        viewModel.errors.observe(this) {
            // A null value falls back to the generic error text, and a non-String value makes the
            // cast throw.
            showMessage(it as String? ?: getString(R.string.error_generic))
        }
        // The number's check starts the code sending; the saved number ends the verification.
        viewModel.verificationResult.observe(this, ResourceObserver(this, 1))
        viewModel.status.observe(this, ResourceObserver(this, 0))
    }

    fun showMessage(message: String) {
        ViewUtils.showMessage(this, message)
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // Resets the phone step so its button returns after a failure; the code step is not
        // touched here.
        if (fragment is PhoneVerificationFragment) {
            fragment.setLoading(false)
        }
    }

    fun showFragment(fragment: Fragment) {
        // Skips the transaction once the activity is finishing. commitAllowingStateLoss lets a
        // change made after onSaveInstanceState go through without an exception, but that change
        // can be lost on restore.
        if (!isFinishing) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commitAllowingStateLoss()
        }
    }

    /** The number is verified and saved on the profile: the screen reports success and closes. */
    fun handleRegisterSuccess() {
        setResult(RESULT_OK)
        finish()
    }
}
