/*
 * Shows a bottom sheet of send options. onCreateView inflates the layout and binds four required
 * children into a ScreenBinding, throwing with the resource name of the first child it cannot
 * find. onViewCreated relies on that binding, so it runs only after onCreateView has returned. It
 * attaches a click listener to each of three option views, each tagged with its own index. It
 * hides placeholderView unless the role is Leader; the role comes from the "team_role" argument
 * or, failing that, from the user saved in AppPreferences.
 */
package com.dalvinor.nornevio.ui.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.local.AppPreferences
import analytics.events.ModuleLambda
import app.ui.sheets.SendOptionsClickListener
import app.util.ViewUtils
import viewbinding.ScreenBinding

class SendOptionsDialog : BottomSheetDialogFragment(){
    companion object{
        const val initialValue : Int = 0
    }

    @JvmField var callback : (Any?) -> Any? = ModuleLambda.MODULE_10
    var binding : ScreenBinding? = null

    override fun onCreateView(
        inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?
    ) : View {
        val view = inflater.inflate(R.layout.dialog_send_options, container, false)
        // Id of the child currently looked up, reported when it is missing
        var missingId = R.id.containerReview
        // Children are looked up in layout order, and missingId is moved on just before each
        // lookup, so it always names the first lookup that came back null.
        val containerReview = ViewBindings.findChildViewById<LinearLayout>(view, R.id.containerReview)
        if (containerReview != null) {
            missingId = R.id.tvBomber
            val tvBomber = ViewBindings.findChildViewById<TextView>(view, R.id.tvBomber)
            if (tvBomber != null) {
                missingId = R.id.tvEmail
                val tvEmail = ViewBindings.findChildViewById<TextView>(view, R.id.tvEmail)
                if (tvEmail != null) {
                    missingId = R.id.tvSeller
                    val tvSeller = ViewBindings.findChildViewById<TextView>(view, R.id.tvSeller)
                    if (tvSeller != null) {
                        // Reached only when all four lookups succeeded; the inflated root must be
                        // a FrameLayout or the cast throws ClassCastException.
                        val b = ScreenBinding(view as FrameLayout, containerReview, tvBomber, tvEmail, tvSeller, 11)
                        binding = b
                        return b.root
                    }
                }
            }
        }
        // Turns the id into its full resource name; for example, if containerReview and tvBomber
        // were found but tvEmail was not, the message names tvEmail.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three option views share SendOptionsClickListener and differ only in the index
        // passed with the fragment: 0, 1 and 2.
        binding!!.placeholderView.setOnClickListener(SendOptionsClickListener(this, 0))
        (binding!!.secondView as View).setOnClickListener(SendOptionsClickListener(this, 1))
        (binding!!.thirdView as View).setOnClickListener(SendOptionsClickListener(this, 2))


        // Grab from args OR prefs
        val arg : Role? = arguments?.let {
            // API 33+ uses the typed lookup. Older APIs read the serializable "team_role";
            // the safe cast gives null when the key is absent or holds another type.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("team_role", Role::class.java) as Role? else it.getSerializable("team_role") as? Role
        }
        // An argument role wins; the saved user's role is used only when the argument is missing
        // or not a Role, and with no saved user the result is null.
        val userRole = arg ?: AppPreferences.getUser(view.context)?.role
        // Any role but Leader, including null, hides placeholderView; for example, no argument and
        // a saved non-leader role hides it.
        if(userRole != Role.Leader){ ViewUtils.hide(binding!!.placeholderView)}

    }
}
