/*
 * Robolectric tests of the news tab and the screens reached from it: the news list, a news item's
 * detail with its comments, mentions and likes, the calendar tab, a comment's likers and a
 * picture's liking friends. Each test seeds server.store first. openNewsList then logs in and
 * selects the news tab, and openFirstNews builds on it by tapping the first row and building the
 * detail activity from the intent the main screen recorded. Results are checked either in the
 * rendered texts or in the store, after waiting on a condition rather than at once.
 */
package com.dalvinor.nornevio.ui.main.news

import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.friends.FriendsActivity
import com.dalvinor.nornevio.ui.likes.LikesListActivity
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
    private fun openNewsList(seed: () -> Unit = {}): Pair<MainActivity, NewsListFragment> {
        logIn()
        // seed runs after logIn and before the main screen starts, so data that needs the
        // logged-in user, such as Ana's follows, exists when the screens first load.
        seed()
        val main = startApp<MainActivity>()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navNews
        var list: NewsListFragment? = null
        waitUntil {
            list = allFragments(main.supportFragmentManager.fragments).filterIsInstance<NewsListFragment>().firstOrNull()
            // The fragment can exist before its list is ready; an attached adapter marks the list
            // as usable.
            list?.binding?.recyclerView?.adapter != null
        }
        return main to list!!
    }

    private fun allFragments(fs: List<Fragment>): List<Fragment> =
        fs.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }


    private fun RecyclerView.layOut() {
        // Gives the list a fixed 1080 by 4000 pixel size and lays it out, so rows are bound and
        // reachable through getChildAt and findViewHolderForAdapterPosition.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun theNewsTabListsThePublishedNewsButNotRumors() {
        server.store.addNews("Festival lineup announced")
        // Only this item is typed as a rumor; the test expects it hidden while the other item
        // shows.
        server.store.addNews("New venue opens", type = "Rumor")

        val (_, list) = openNewsList()
        val recycler = list.binding!!.recyclerView as RecyclerView
        recycler.layOut()

        // The shown texts are passed as the assertion message, so a failure prints what was on
        // screen.
        val shown = texts(recycler)
        assertTrue(shown.toString(), "Festival lineup announced" in shown)
        assertFalse(shown.toString(), "New venue opens" in shown)
    }

    /** Taps the first row of the news list and opens the news detail screen it asks for. */
    private fun openFirstNews(seed: () -> Unit = {}): NewsDetailActivity {
        val (main, list) = openNewsList(seed)
        val recycler = list.binding!!.recyclerView as RecyclerView
        recycler.layOut()
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric only records the start, so the detail screen is built from that recorded
        // intent by hand.
        val next = shadowOf(main).nextStartedActivity!!
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, next).setup().get()
        waitUntil { detail.binding.list.adapter?.itemCount ?: 0 > 0 }
        detail.binding.list.layOut()
        return detail
    }

    /**
     * Evaluated on each access through stored; first throws when no user has that email, so it can
     * only be read once Ana is registered.
     */
    private val me get() = stored { users.values.first { it.email == "ana@example.com" } }

    @Test
    fun tappingANewsItemOpensItsDetail() {
        server.store.addNews("Festival lineup announced", description = "<a href=\"https://example.com/entradas\">Entradas</a>")

        val detail = openFirstNews()

        assertTrue(texts(detail.binding.list).toString(), "Festival lineup announced" in texts(detail.binding.list))
        // The description's anchor stays a link to its address.
        fun find(v: View): TextView? = if (v is TextView && v.text.toString() == "Entradas") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // find searches the view tree depth-first for the TextView whose text is exactly Entradas,
        // the anchor's label; the cast requires that text to be a Spanned.
        val description = find(detail.binding.list)!!.text as Spanned
        // The anchor must survive as exactly one URLSpan whose url is the href from the
        // description.
        assertEquals(listOf("https://example.com/entradas"), description.getSpans(0, description.length, URLSpan::class.java).map { it.url })
    }

    @Test
    fun likingANewsItemOnItsDetailIsRecordedOnTheBackEnd() {
        val news = server.store.addNews("Festival lineup announced")
        val detail = openFirstNews()

        detail.binding.list.findViewById<View>(R.id.btnLike)!!.performClick()

        // Passes once Ana's id is in the likers set stored for this news id; orEmpty treats a news
        // item with no likes yet as an empty set.
        waitUntil { me.id in server.store.newsLikes[news.id].orEmpty() }
    }

    @Test
    fun aCommentWithAMentionIsPostedOnTheNewsItem() {
        val news = server.store.addNews("Festival lineup announced")
        val detail = openFirstNews()

        // Typed key by key, the cursor moving on as the user types.
        val field = detail.binding.footerView.etComment as EditText
        // The main looper is idled after each character so listeners on the field react key by
        // key; selectionEnd is -1 when there is no cursor, which is why it is clamped to 0.
        field.requestFocus()
        "See you there @Ana ".forEach { key ->
            field.text.insert(field.selectionEnd.coerceAtLeast(0), key.toString())
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        detail.binding.footerView.btnSendComment.performClick()

        waitUntil { server.store.comments.any { it.kind == "news" && it.parentId == news.id } }
        val comment = stored { comments.first { it.parentId == news.id } }
        assertEquals(me.id, comment.userId)
        assertTrue(comment.text, comment.text.startsWith("See you there"))
    }

    @Test
    fun theCalendarTabListsTheComingEvents() {
        server.store.addNews("Festival lineup announced")
        val (main, _) = openNewsList()
        // Page 1 of the news pager is the calendar tab.
        allFragments(main.supportFragmentManager.fragments).filterIsInstance<NewsFragment>().first().binding!!.viewPager.currentItem = 1

        var calendar: CalendarEventsListFragment? = null
        waitUntil {
            calendar = allFragments(main.supportFragmentManager.fragments).filterIsInstance<CalendarEventsListFragment>().firstOrNull()
            calendar?.binding?.recyclerView?.adapter?.itemCount ?: 0 > 0
        }
        val recycler = calendar!!.binding!!.recyclerView as RecyclerView
        recycler.layOut()
        // Neither event is added by the test, so both titles have to come from events the store
        // already holds.
        assertTrue(texts(recycler).toString(), texts(recycler).containsAll(listOf("Festival de Verano", "Noche Electrónica")))
    }

    private fun register(first: String) =
        server.store.register("${first.lowercase()}@example.com", "secret1", first, "Lee", "Male", "user")

    /** The first row of [recycler] that shows [text]. */
    private fun RecyclerView.rowShowing(text: String): View {
        layOut()
        // Matches text as a substring of each row's texts joined by spaces, so part of a longer
        // label is enough; first throws when no row matches.
        return (0 until childCount).map { getChildAt(it) }.first { text in texts(it).joinToString(" ") }
    }

    /** The first view of [this] tree that reacts to a tap. */
    @Test
    fun aMentionChosenFromTheSuggestionsIsPostedAsATagOfTheUser() {
        val news = server.store.addNews("Festival lineup announced")
        val bob = register("Bob")
        // The follow is seeded through openFirstNews, so it is stored after logIn and before the
        // screens load, and Bob is the one suggestion expected after typing @.
        val detail = openFirstNews { server.store.follow(me, bob.id) }

        val field = detail.binding.footerView.etComment as EditText
        field.requestFocus()
        "Hi @".forEach { key ->
            field.text.insert(field.selectionEnd.coerceAtLeast(0), key.toString())
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        val tags = detail.binding.footerView.tagList as RecyclerView
        waitUntil { tags.adapter?.itemCount == 1 }
        tags.layOut()
        tags.getChildAt(0).tappable()!!.performClick()
        // Picking the suggestion has to put Bob's name into the field before the comment is sent.
        waitUntil { field.text.contains("Bob") }
        detail.binding.footerView.btnSendComment.performClick()

        waitUntil { server.store.comments.any { it.parentId == news.id } }
        val comment = stored { comments.first { it.parentId == news.id } }
        // The posted text has to carry the chosen user as a "userId" entry holding Bob's id, not
        // only the typed name.
        assertTrue(comment.text, comment.text.contains("\"userId\": \"${bob.id}\""))
    }

    @Test
    fun aLinkInACommentOpensInTheBrowser() {
        val news = server.store.addNews("Festival lineup announced")
        server.store.addComment(register("Bob"), "news", news.id, "Entradas en www.example.com/tickets", null)
        val detail = openFirstNews()

        waitUntil { detail.binding.list.layOut(); texts(detail.binding.list).any { it.contains("www.example.com") } }
        val text = detail.binding.list.rowShowing("Entradas").findViewById<android.widget.TextView>(R.id.tvDescription)!!
        val spanned = text.text as android.text.Spanned
        // single() requires exactly one clickable span in the comment; calling its onClick stands
        // in for a tap on the link.
        spanned.getSpans(0, spanned.length, android.text.style.ClickableSpan::class.java).single().onClick(text)

        val opened = shadowOf(detail).nextStartedActivity!!
        assertEquals(android.content.Intent.ACTION_VIEW, opened.action)
        assertEquals("http://www.example.com/tickets", opened.dataString)
    }

    @Test
    fun whoLikedACommentIsListedAndTheirProfileOpens() {
        val news = server.store.addNews("Festival lineup announced")
        val comment = server.store.addComment(register("Bob"), "news", news.id, "Great news", null)
        val carla = register("Carla")
        server.store.toggleCommentLike(carla, comment.id)
        val detail = openFirstNews()

        waitUntil { detail.binding.list.layOut(); texts(detail.binding.list).contains("Great news") }
        detail.binding.list.rowShowing("Great news").findViewById<View>(R.id.likesCount)!!.performClick()
        val likes = Robolectric.buildActivity(LikesListActivity::class.java, shadowOf(detail).nextStartedActivity!!).setup().get()
        // Carla is the comment's only liker, so exactly one row is expected.
        waitUntil { likes.binding.list.adapter?.itemCount == 1 }

        likes.binding.list.rowShowing("Carla").tappable()!!.performClick()

        // The opened profile is identified by its user_id extra, which has to be Carla's id.
        assertEquals(carla.id, shadowOf(likes).nextStartedActivity!!.getStringExtra("user_id"))
    }

    @Test
    fun theFriendsWhoLikedTheNewsAreListed() {
        val news = server.store.addNews("Festival lineup announced")
        val bob = register("Bob")
        // The like is written straight into the store's map, replacing any likers set already
        // stored for this item.
        server.store.newsLikes[news.id] = mutableSetOf(bob.id)
        val detail = openFirstNews { server.store.follow(me, bob.id) }

        detail.binding.list.findViewById<View>(R.id.viewFriendsAlready)!!.performClick()
        val friends = Robolectric.buildActivity(FriendsActivity::class.java, shadowOf(detail).nextStartedActivity!!).setup().get()

        waitUntil { texts(friends.window.decorView).any { it.contains("Bob") } }
    }

    /** The next screen [this] started, built and shown. */
    private fun android.app.Activity.next(): android.app.Activity {
        // Waits for a recorded start, resolves its target class from the component name and builds
        // that screen, so the caller does not have to know which screen comes next.
        var intent: android.content.Intent? = null
        waitUntil { intent = shadowOf(this).nextStartedActivity; intent != null }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent!!.component!!.className) as Class<android.app.Activity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Collects every RecyclerView below this view, each list before the lists nested inside it;
     * the view itself is not included.
     */
    private fun View.recyclers(): List<RecyclerView> = (this as? android.view.ViewGroup)?.let { g ->
        (0 until g.childCount).flatMap { g.getChildAt(it).let { c -> (if (c is RecyclerView) listOf(c) else emptyList()) + c.recyclers() } }
    }.orEmpty()

    @Test
    fun whoLikedAPictureIsListedFromThePicture() {
        logIn()
        val picture = server.store.addPicture(me, "http://127.0.0.1/night.jpg", "Night")
        server.store.pictureLikes[picture.id] = mutableSetOf(register("Bob").id)
        val profile = openAccount(com.dalvinor.nornevio.ui.profile.ProfileActivity::class.java)
        // Page 1 of the profile pager is where the photos fragment is looked for.
        profile.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)!!.currentItem = 1

        var grid: RecyclerView? = null
        waitUntil {
            val photos = (profile as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<com.dalvinor.nornevio.ui.profile.photosEvent.PhotosEventFragment>().firstOrNull()
            // The first list that has items is taken, so lists in the fragment that are still
            // empty are passed over.
            grid = photos?.view?.recyclers()?.firstOrNull { it.adapter?.itemCount ?: 0 > 0 }
            grid != null
        }
        grid!!.layOut()
        grid!!.getChildAt(0).tappable()!!.performClick()
        val photo = profile.next()
        // Both visibility and a click listener are waited for, since a tap before the listener is
        // set would do nothing.
        waitUntil { photo.findViewById<View>(R.id.friendsView)!!.let { it.visibility == View.VISIBLE && it.hasOnClickListeners() } }
        photo.findViewById<View>(R.id.friendsView)!!.performClick()
        val friends = photo.next()

        waitUntil { texts(friends.window.decorView).any { it.contains("Bob") } }
    }
}
