/*
 * Builds a menu screen where each entry gets a MoreItemClickListener created with this fragment
 * and its own integer. The seller block is hidden unless the stored user's role is Seller or
 * Leader. The view binding exists only between onCreateView and onDestroyView. onDone, from
 * UnreadCallback, scrolls back to the top and does nothing while no view exists. Every onResume
 * logs a screen-view analytics event.
 */
package com.dalvinor.nornevio.ui.main.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.local.AppPreferences
import com.dalvinor.nornevio.databinding.FragmentMoreBinding
import lambdas.FragmentLambda
import app.ui.more.MoreItemClickListener
import app.nornevio.main.UnreadCallback

class MoreFragment :
    Fragment(),
    UnreadCallback {

    /**
     * Kotlin lazy: the FragmentLambda initializer runs on first access of value, and the result is
     * kept after that.
     */
    @JvmField val lazyUser = lazy(FragmentLambda(this, 15))

    /**
     * Null outside the view lifecycle; onDone uses safe calls because it may be invoked while no
     * view exists.
     */
    private var binding: FragmentMoreBinding? = null

    override fun onDone() {
        binding?.scrollView?.fullScroll(View.FOCUS_UP)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        // Safe to force here because the binding was assigned on the previous line.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another event.
        AnalyticsHolder.analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to "app_screen_view_mas")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated follows onCreateView, so the binding is set here.
        binding!!.run {

            tvVersion.text = "v2.8.31"

            // Check if current user is a seller.
            val userRole = AppPreferences.getUser(requireContext())?.role
            // With no stored user, the role is null and isSeller is false, so the seller rows are
            // hidden.
            val isSeller = userRole == Role.Seller || userRole == Role.Leader

            if (isSeller) {

                tvEventsForSale.setOnClickListener(MoreItemClickListener(this@MoreFragment, 0))
                tvVelviDor.setOnClickListener(MoreItemClickListener(this@MoreFragment, 3))
                tvStats.setOnClickListener(MoreItemClickListener(this@MoreFragment, 4))
            } else {

                // Hidden rows get no click listener in this branch.
                tvSellerOptions.visibility = View.GONE
                tvEventsForSale.visibility = View.GONE
                tvVelviDor.visibility = View.GONE
                tvStats.visibility = View.GONE

                sellerDivider.visibility = View.GONE
            }

            // These entries are wired for every role.
            tvMyPurchases.setOnClickListener(MoreItemClickListener(this@MoreFragment, 5))
            tvInviteFriends.setOnClickListener(MoreItemClickListener(this@MoreFragment, 6))
            tvHelp.setOnClickListener(MoreItemClickListener(this@MoreFragment, 7))
            tvFeedback.setOnClickListener(MoreItemClickListener(this@MoreFragment, 8))
            tvSettings.setOnClickListener(MoreItemClickListener(this@MoreFragment, 9))
            tvTermsConditions.setOnClickListener(MoreItemClickListener(this@MoreFragment, 10))
            tvPrivacyPolicy.setOnClickListener(MoreItemClickListener(this@MoreFragment, 11))
            tvLogout.setOnClickListener(MoreItemClickListener(this@MoreFragment, 1))
            tvRateApp.setOnClickListener(MoreItemClickListener(this@MoreFragment, 2))
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
