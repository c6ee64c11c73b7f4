package com.dalvinor.nornevio.ui.search

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.chat.SearchQueryListener
import app.notification.NotificationTabsAdapter
import app.observers.ObserverAdapter
import app.search.Section
import app.search.SearchViewModel
import app.ui.clicks.ViewClickHandler
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.remote.SearchResponse
import com.dalvinor.nornevio.databinding.ActivitySearchBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Searches people, events and news at once: each typed query goes to the search view model, and
 * the reply fills the tab shown (people, events or news); an empty query clears it.
 */
class SearchActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivitySearchBinding

    @JvmField
    val searchViewModel: Lazy<SearchViewModel> = viewModels()

    /** One page per section, in Section's order; the pager hands out these instances. */
    @JvmField
    val firstFragment = SearchFragment.newInstance(Section.People)

    @JvmField
    val secondFragment = SearchFragment.newInstance(Section.Events)

    @JvmField
    val thirdFragment = SearchFragment.newInstance(Section.News)

    @JvmField
    val firstTab = firstFragment

    @JvmField
    val secondTab = secondFragment

    @JvmField
    val thirdTab = thirdFragment

    /** The query last searched; null once the box is cleared. */
    @JvmField
    var currentQuery: String? = null

    /** The last reply, shown again on the page turned to. */
    var searchResponse: SearchResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener(ViewClickHandler(this, 1))
        binding.viewPager.adapter = NotificationTabsAdapter(this, supportFragmentManager, lifecycle)
        val titles = intArrayOf(R.string.search_tab_people, R.string.search_tab_events, R.string.search_tab_news)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.setText(titles[position]) }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (searchResponse != null) pageAt(position)?.showResults(searchResponse)
            }
        })
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this, 8))

        searchViewModel.value.queryResults.observe(this, ObserverAdapter(this, 3))
    }

    private fun pageAt(position: Int): SearchFragment? =
        supportFragmentManager.findFragmentByTag("f$position") as? SearchFragment ?: when (position) {
            0 -> firstFragment
            1 -> secondFragment
            2 -> thirdFragment
            else -> null
        }

    /**
     * A reply to the query: with the box emptied meanwhile it is dropped and the page cleared, so a
     * late reply can't fill it again; else it is kept and shown on the page in view.
     */
    fun onObservedResultsSearch(resource: Resource<*>?) {
        if (resource !is Resource.Success<*>) return
        val page = pageAt(binding.viewPager.currentItem)
        if (binding.searchView.query.isEmpty()) {
            searchResponse = null
            page?.clearResults()
        } else {
            searchResponse = resource.data as SearchResponse?
            page?.showResults(searchResponse)
        }
    }
}
