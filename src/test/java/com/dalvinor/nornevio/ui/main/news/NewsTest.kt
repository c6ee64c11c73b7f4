package com.dalvinor.nornevio.ui.main.news

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsTest : AppHost() {

    /** Logs in, opens the main screen and taps the news tab; returns the news list once it shows. */
    private fun openNewsList(): Pair<MainActivity, NewsListFragment> {
        logIn()
        val main = startApp<MainActivity>()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navNews
        var list: NewsListFragment? = null
        waitUntil {
            list = allFragments(main.supportFragmentManager.fragments).filterIsInstance<NewsListFragment>().firstOrNull()
            list?.binding?.recyclerView?.adapter != null
        }
        return main to list!!
    }

    private fun allFragments(fs: List<Fragment>): List<Fragment> =
        fs.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun theNewsTabListsThePublishedNewsButNotRumors() {
        server.store.addNews("Festival lineup announced")
        server.store.addNews("New venue opens", type = "Rumor")

        val (_, list) = openNewsList()
        val recycler = list.binding!!.recyclerView as RecyclerView
        recycler.layOut()

        val shown = texts(recycler)
        assertTrue(shown.toString(), "Festival lineup announced" in shown)
        assertFalse(shown.toString(), "New venue opens" in shown)
    }
}
