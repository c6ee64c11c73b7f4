package com.dalvinor.nornevio.ui.main.news

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

    /** Taps the first row of the news list and opens the news detail screen it asks for. */
    private fun openFirstNews(): NewsDetailActivity {
        val (main, list) = openNewsList()
        val recycler = list.binding!!.recyclerView as RecyclerView
        recycler.layOut()
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(main).nextStartedActivity!!
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, next).setup().get()
        waitUntil { detail.binding.list.adapter?.itemCount ?: 0 > 0 }
        detail.binding.list.layOut()
        return detail
    }

    private val me get() = server.store.users.values.first { it.email == "ana@example.com" }

    @Test
    fun tappingANewsItemOpensItsDetail() {
        server.store.addNews("Festival lineup announced")

        val detail = openFirstNews()

        assertTrue(texts(detail.binding.list).toString(), "Festival lineup announced" in texts(detail.binding.list))
    }

    @Test
    fun likingANewsItemOnItsDetailIsRecordedOnTheBackEnd() {
        val news = server.store.addNews("Festival lineup announced")
        val detail = openFirstNews()

        detail.binding.list.findViewById<View>(R.id.btnLike)!!.performClick()

        waitUntil { me.id in server.store.newsLikes[news.id].orEmpty() }
    }

    @Test
    fun aCommentWithAMentionIsPostedOnTheNewsItem() {
        val news = server.store.addNews("Festival lineup announced")
        val detail = openFirstNews()

        // Typed key by key, the cursor moving on as the user types.
        val field = detail.binding.footerView.etComment as EditText
        field.requestFocus()
        "See you there @Ana ".forEach { key ->
            field.text.insert(field.selectionEnd.coerceAtLeast(0), key.toString())
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        detail.binding.footerView.btnSendComment.performClick()

        waitUntil { server.store.comments.any { it.kind == "news" && it.parentId == news.id } }
        val comment = server.store.comments.first { it.parentId == news.id }
        assertEquals(me.id, comment.userId)
        assertTrue(comment.text, comment.text.startsWith("See you there"))
    }
}
