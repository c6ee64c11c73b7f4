/*
 * Hosts a TabLayout linked to a ViewPager2 whose pages come from NewsPagerAdapter. onCreateView
 * inflates fragment_news, checks that both required views exist and builds TabPagerBinding2 from
 * them. Otherwise it throws with the name of the first id it could not find. onViewCreated links
 * the tabs to the pager and installs a new adapter each time the view is created. onResume logs a
 * screen view, and the UnreadCallback hook onDone does nothing.
 */
package com.dalvinor.nornevio.ui.main.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.dalvinor.nornevio.R
import analytics.AnalyticsHolder
import app.nornevio.main.UnreadCallback
import news.NewsPagerAdapter
import news.NewsViewModel
import app.util.attachTabs
import viewbinding.TabPagerBinding2

class NewsFragment : Fragment(), UnreadCallback {

    /**
     * activityViewModels() returns the same instance that other fragments of this activity get.
     */
    private val viewModel: NewsViewModel by activityViewModels()

    var binding: TabPagerBinding2? = null
    lateinit var adapterViewPager: NewsPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_news, null, false)
        // Id reported when a required view is missing from the layout.
        var missingId = R.id.tabLayout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
        if (tabLayout != null) {
            missingId = R.id.viewPager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager)
            if (viewPager != null) {
                // The cast requires the layout root to be a ConstraintLayout.
                binding = TabPagerBinding2(view as ConstraintLayout, tabLayout, viewPager, 1)
                return binding!!.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHolder.analytics.logEvent(
            "screen_view",
            Bundle().apply { putString("screen_name", "app_screen_view_novedades") },
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val tabLayout = binding!!.tabLayout
        val viewPager = binding!!.viewPager
        tabLayout.attachTabs(viewPager)
        // requireActivity() throws IllegalStateException if the fragment is not attached to an
        // activity at this point.
        adapterViewPager = NewsPagerAdapter(requireActivity())
        binding!!.viewPager.adapter = adapterViewPager
    }

    /**
     * Implemented as a no-op, so UnreadCallback notifications have no effect here.
     */
    override fun onDone() = Unit
}
