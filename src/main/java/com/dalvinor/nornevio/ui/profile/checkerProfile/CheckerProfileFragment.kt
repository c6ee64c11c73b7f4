/*
 * Shows the signed-in checker's email, display name and profile picture, and offers logout and
 * edit buttons. The view binding exists only between onCreateView and onDestroyView. onResume
 * fills the views from AppPreferences each time the fragment returns, so changes saved on another
 * screen appear afterwards. onDone, from UnreadCallback, scrolls the root back to the top.
 */
package com.dalvinor.nornevio.ui.profile.checkerProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.f_2
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.local.AppPreferences
import extensions.drawableEnd
import app.profile.listeners.ProfileFragmentClickListener
import app.nornevio.main.UnreadCallback
import com.dalvinor.nornevio.databinding.FragmentCheckerProfileBinding

class CheckerProfileFragment : Fragment(), UnreadCallback {

    /**
     * Null whenever no view exists, so code outside the view lifecycle must not use `!!` on it.
     */
    private var binding: FragmentCheckerProfileBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_checker_profile, container, false)
        this.binding = FragmentCheckerProfileBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding destroyed views while it sits on
        // the back stack.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()

        val context = requireContext()
        // Like the edit screen, this requires a stored user and throws if there is none.
        val userEntity = AppPreferences.getUser(context)!!
        val binding = binding!!

        binding.tvEmail.text = userEntity.email
        binding.tvName.text = userEntity.nameToShow
        f_2.I(binding.ivProfile, userEntity.profilePicture, R.drawable.bg_placeholder_smile, false, 12)

        // A null isVerified is treated as not verified, so no end drawable is added.
        if (userEntity.isVerified == true) {
            binding.tvName.drawableEnd(requireContext())
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.btnLogout.setOnClickListener(ProfileFragmentClickListener(this, 0))

        binding!!.btnEdit.setOnClickListener(ProfileFragmentClickListener(this, 1))
    }

    override fun onDone() {
        // Safe calls make this a no-op when the view has already been destroyed.
        binding?.root?.fullScroll(View.FOCUS_UP)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
