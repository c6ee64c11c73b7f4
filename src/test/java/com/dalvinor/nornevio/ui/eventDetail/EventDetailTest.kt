/*
 * Tests the event detail screen under Robolectric. openEvent logs in, lets a test seed the store
 * while logged in, selects the Events tab of MainActivity, taps the named event and builds
 * EventDetailActivity from the intent that tap started. Tests then work the detail's list (body
 * row, comments with replies and paging, mentions, sharing, sellers, photos, reviews, video) by
 * clicking views, and check the store, the analytics holder or the screen's texts. A list binds
 * rows only as they are laid out, so helpers scroll and poll with waitUntil until the wanted row
 * is bound. Activities the screen starts are built from their intents by hand, and results are
 * handed back with receiveResult.
 */
package com.dalvinor.nornevio.ui.eventDetail

import analytics.AnalyticsHolder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.dalvinor.nornevio.ui.purchases.selectUser.SelectUserActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import app.comment.CommentsAdapterItem
import server.User

@RunWith(RobolectricTestRunner::class)
class EventDetailTest : AppHost() {

    /** Logs in, runs [loggedIn], opens the Events tab of the main screen and taps the event named [name]. */
    private fun openEvent(name: String, loggedIn: () -> Unit = {}): EventDetailActivity {
        logIn()
        // Runs after logIn but before MainActivity starts, so data it seeds, such as follows or
        // Ana's own comment, exists when the screens load.
        loggedIn()
        val main = startApp<MainActivity>()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.navEvents
        var row: View? = null
        waitUntil { row = findRow(main.window.decorView, name); row != null }
        row!!.performClick()
        // The intent is taken from the main activity's queue and built with Robolectric, since a
        // started activity does not run by itself.
        val next = shadowOf(main).nextStartedActivity
        // Ready once the loaded detail has set up the comment field.
        return Robolectric.buildActivity(EventDetailActivity::class.java, next).setup().get()
            .also { detail -> waitUntil { detail.findViewById<View>(R.id.btnSendComment)!!.hasOnClickListeners() } }
    }

    /** The event list row showing [name]. */
    private fun findRow(v: View, name: String): View? {
        // Same depth-first search as in the chat tests: inner lists first, returning the
        // RecyclerView child whose texts contain name.
        if (v !is ViewGroup) return null
        for (i in 0 until v.childCount) findRow(v.getChildAt(i), name)?.let { return it }
        if (v is RecyclerView) for (i in 0 until v.childCount) if (texts(v.getChildAt(i)).contains(name)) return v.getChildAt(i)
        return null
    }


    @Test
    fun tappingAnEventInTheEventsTabOpensItsDetail() {
        val detail = openEvent("Festival de Verano")
        // Any text starting with the venue shows the body has loaded; only then is the full
        // description line checked.
        waitUntil { texts(detail.binding.root).any { it.startsWith("Estadio Norte") } }
        assertTrue(texts(detail.binding.root).contains("Festival de Verano en Estadio Norte."))
        // eventId comes from the intent the events list tap built.
        assertEquals("event-1", detail.eventId)
    }

    @Test
    fun tappingAttendOnTheDetailRecordsTheAttendanceOnTheBackEnd() {
        val detail = openEvent("Festival de Verano")
        waitUntil { texts(detail.binding.root).contains("Festival de Verano en Estadio Norte.") }
        // The store must then record Ana as attending event-1.
        detail.binding.root.findViewById<View>(R.id.checkBoxAttend)!!.performClick()

        val me = stored { users.values.single { it.email == "ana@example.com" } }
        waitUntil { server.store.attends(me.id, "event-1") }
    }

    @Test
    fun theEventsCommentsLoadUnderTheDetail() {
        server.store.register("leo@example.com", "secret1", "Leo", "Paz", "Male", "user")
        val leo = stored { users.values.single { it.email == "leo@example.com" } }
        // Stored before the screen opens, so the comment comes with the first load.
        server.store.addComment(leo, "event", "event-1", "Nos vemos ahí", null)
        val detail = openEvent("Festival de Verano")

        waitUntil {
            // Scrolling to the last item on every poll makes the comment rows get bound.
            detail.binding.list.scrollToPosition(detail.concatAdapter.itemCount - 1)
            texts(detail.binding.root).contains("Nos vemos ahí")
        }
    }

    /** Leo's comment "Nos vemos ahí" with six replies; the event's detail opened. */
    private fun openWithSixReplies(): EventDetailActivity {
        val leo = leo()
        val theirs = server.store.addComment(leo, "event", "event-1", "Nos vemos ahí", null)
        // The last argument is the id replied to, so these six are replies to Leo's comment.
        repeat(6) { server.store.addComment(leo, "event", "event-1", "Respuesta $it", theirs.id) }
        return openEvent("Festival de Verano")
    }

    @Test
    fun postingACommentStoresItAndShowsItWithTheLoadedOnes() {
        val detail = openWithSixReplies()
        // Waits until the parent comment is bound before scrolling back up.
        commentRow(detail, "Nos vemos ahí")
        // The user scrolls from the top down the list (its end asks for more comments, of which there are none).
        detail.binding.list.scrollToPosition(0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        detail.binding.list.scrollBy(0, 5000)
        // The pause and the idle let the request made at the list's end, and what it posts to the
        // main looper, settle before the new comment is sent.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        detail.findViewById<android.widget.EditText>(R.id.etComment)!!.setText("Vamos todos")
        detail.click(R.id.btnSendComment)

        waitUntil { server.store.comments.any { it.parentId == "event-1" && it.text == "Vamos todos" } }
        // The new comment must show alongside the comments already loaded.
        commentRow(detail, "Vamos todos")
        // Five of the six replies open under the comment; the last of them offers the one left.
        commentRow(detail, "Nos vemos ahí").findViewById<View>(R.id.showComments)!!.performClick()
        // With six replies and five shown, the label counts 6 − 5 = 1.
        commentRow(detail, "Ver 1 respuestas más")
    }

    @Test
    fun theShareButtonOpensThePickerOfUsersToShareWith() {
        val detail = openEvent("Festival de Verano")
        waitUntil { texts(detail.binding.root).contains("Festival de Verano en Estadio Norte.") }
        detail.click(R.id.btnShare)

        // The picker intent is only inspected here, not launched.
        assertEquals(SelectUserActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // The last analytics event logged must be the share tap, carrying the event id among its
        // parameters.
        val (name, params) = AnalyticsHolder.analytics.events.last()
        assertEquals("app_tapped_button_compartir" to "event-1", name to params!!.getString("app_event_id"))
    }

    private fun leo(): User {
        // Registers Leo and returns the stored user with his email.
        server.store.register("leo@example.com", "secret1", "Leo", "Paz", "Male", "user")
        return stored { users.values.single { it.email == "leo@example.com" } }
    }

    /** Scrolls the detail's list to its end until a comment row showing [text] is bound; returns that row. */
    private fun commentRow(detail: EventDetailActivity, text: String): View {
        var row: View? = null
        waitUntil {
            detail.binding.list.scrollToPosition(detail.concatAdapter.itemCount - 1)
            // Looks only at the list's currently bound children, so a row scrolled out of view is
            // not found.
            row = (0 until detail.binding.list.childCount).map { detail.binding.list.getChildAt(it) }
                .firstOrNull { texts(it).contains(text) }
            row != null
        }
        return row!!
    }

    /** Taps the item titled [title] of the popup menu on screen. */
    private fun tapMenuItem(title: String) {
        // Idles first so the popup that the preceding click opened is on screen.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val window = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Searches the popup's content depth-first for the first ListView, which holds the menu's
        // items.
        fun list(v: View): android.widget.ListView? = v as? android.widget.ListView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val menu = list(window.contentView)!!
        // The position is found by title; first throws if no item has that title.
        val position = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as android.view.MenuItem).title == title }
        // A null view still reaches the list's item click listener with this position.
        menu.performItemClick(null, position, 0)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageOfComments() {
        val leo = leo()
        // Twenty-five top-level comments, more than the first load is expected to bring.
        repeat(25) { server.store.addComment(leo, "event", "event-1", "Comentario $it", null) }
        val detail = openEvent("Festival de Verano")
        // Waits for the first page to reach the scroll helper before paging.
        waitUntil { detail.scrollHelper?.adapterItems?.isNotEmpty() == true }

        waitUntil {
            // Each poll scrolls 10,000 px down so reaching the end asks for the next page, until
            // all 25 parent comments are held.
            detail.binding.list.scrollBy(0, 10_000)
            detail.scrollHelper!!.adapterItems.count { it is CommentsAdapterItem.ParentComment } == 25
        }
    }

    @Test
    fun replyingToACommentStoresTheReplyUnderIt() {
        val parent = server.store.addComment(leo(), "event", "event-1", "Nos vemos ahí", null)
        val detail = openEvent("Festival de Verano")
        // Answering first fills the input with some text, which is waited on, so "Dale" is
        // appended and the stored text is checked with endsWith.
        commentRow(detail, "Nos vemos ahí").findViewById<View>(R.id.answerComment)!!.performClick()
        val input = detail.findViewById<EditText>(R.id.etComment)!!
        waitUntil { input.text.isNotEmpty() }
        input.append("Dale")
        detail.click(R.id.btnSendComment)

        // The reply must be stored with replyTo set to the parent's id.
        waitUntil { server.store.comments.any { it.replyTo == parent.id && it.text.endsWith("Dale") } }
    }

    @Test
    fun aReplyPostedUnderOpenRepliesLeavesSeeMoreToShowTheOneLeft() {
        val detail = openWithSixReplies()
        commentRow(detail, "Nos vemos ahí").findViewById<View>(R.id.showComments)!!.performClick()
        // Opening the replies shows five of the six.
        waitUntil { detail.scrollHelper!!.adapterItems.count { it is CommentsAdapterItem.ChildComment } == 5 }
        val lastShown = commentRow(detail, "Ver 1 respuestas más")
        // Captured before posting, since the bound rows change once the reply arrives.
        val seeMore = lastShown.findViewById<View>(R.id.btnSeeMoreORemove)!!
        lastShown.findViewById<View>(R.id.answerComment)!!.performClick()
        val input = detail.findViewById<EditText>(R.id.etComment)!!
        waitUntil { input.text.isNotEmpty() }
        input.append("Dale")
        detail.click(R.id.btnSendComment)
        // The posted reply must show among the children before see-more is tapped.
        waitUntil { detail.scrollHelper!!.adapterItems.any { it is CommentsAdapterItem.ChildComment && it.entity.comment!!.endsWith("Dale") } }
        seeMore.performClick()

        // All six replies show, and the posted one once.
        waitUntil { detail.scrollHelper!!.adapterItems.count { it is CommentsAdapterItem.ChildComment && it.entity.comment!!.startsWith("Respuesta") } == 6 }
        assertEquals(1, detail.scrollHelper!!.adapterItems.count { it is CommentsAdapterItem.ChildComment && it.entity.comment!!.endsWith("Dale") })
    }

    @Test
    fun typingAnAtShowsFollowedUsersAndPickingOneMentionsThem() {
        val leo = leo()
        val detail = openEvent("Festival de Verano") {
            val ana = stored { users.values.single { it.email == "ana@example.com" } }
            server.store.follow(ana, leo.id)
            // Ana follows Leo and Marta, so "@" alone suggests both of them.
            server.store.follow(ana, server.store.register("marta@example.com", "secret1", "Marta", "Ruiz", "Female", "user").id)
        }
        waitUntil { texts(detail.binding.root).contains("Festival de Verano en Estadio Norte.") }
        val input = detail.findViewById<EditText>(R.id.etComment)!!
        input.requestFocus()
        val tags = detail.findViewById<RecyclerView>(R.id.tagList)!!
        // Each search's suggestions are awaited before going on, as a user would: the screen's events travel by
        // LiveData, which folds an event into the next one posted before the screen reads it, so a search still
        // answering after the pick would swallow the mention. The suggestions' list is laid out here, since the
        // "show" may be folded the same way.
        input.append("@")
        waitUntil { tags.adapter?.itemCount == 2 }
        input.append("Le")
        // Typing "Le" narrows the two followed users to Leo alone.
        waitUntil { tags.adapter?.itemCount == 1 }
        // An exact 1080 by 2000 px layout makes the list bind its first suggestion as a child
        // view.
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        tags.layout(0, 0, 1080, 2000)
        tags.getChildAt(0).tappable()!!.performClick()
        // The mention's text is read from the view model's state rather than from the field.
        val mention = detail.extrasViewModel.mentionState
        waitUntil { mention.inputText.contains("Leo") }
        // The field gets the mentioned text by a screen event, which LiveData may fold into the next.
        input.setText(mention.inputText + "vení")
        detail.click(R.id.btnSendComment)

        // Success is judged by Leo's id appearing in the stored comment text.
        waitUntil { server.store.comments.any { it.parentId == "event-1" && it.text.contains(leo.id) } }
    }

    @Test
    fun deletingOwnCommentRemovesItFromTheBackEnd() {
        val detail = openEvent("Festival de Verano") {
            // Ana's own comment, seeded after logIn so it is hers.
            server.store.addComment(stored { users.values.single { it.email == "ana@example.com" } }, "event", "event-1", "Me equivoqué", null)
        }
        // The report icon opens a popup menu; for Ana's own comment it offers delete.
        commentRow(detail, "Me equivoqué").findViewById<View>(R.id.ivReport)!!.performClick()
        tapMenuItem(detail.getString(R.string.delete))

        // Deletion is checked both in the store and on screen.
        waitUntil { server.store.comments.none { it.text == "Me equivoqué" } }
        waitUntil { !texts(detail.binding.root).contains("Me equivoqué") }
    }

    @Test
    fun reportingACommentSendsTheReasonToTheBackEnd() {
        val comment = server.store.addComment(leo(), "event", "event-1", "Spam spam", null)
        val detail = openEvent("Festival de Verano")
        commentRow(detail, "Spam spam").findViewById<View>(R.id.ivReport)!!.performClick()
        tapMenuItem(detail.getString(R.string.profile_menu_report))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The report sheet is taken as the newest fragment attached.
        val sheet = detail.supportFragmentManager.fragments.last().requireView()
        sheet.findViewById<android.widget.RadioButton>(R.id.rbOption2)!!.isChecked = true
        sheet.findViewById<View>(R.id.btnPositive)!!.performClick()

        // The stored report must name the reported comment's id.
        waitUntil { server.store.reports.any { it["comment_id"] == comment.id } }
    }

    @Test
    fun sharingTheEventSendsItsLinkToThePickedFriends() {
        val leo = leo()
        val detail = openEvent("Festival de Verano") {
            server.store.follow(stored { users.values.single { it.email == "ana@example.com" } }, leo.id)
        }
        waitUntil { texts(detail.binding.root).contains("Festival de Verano en Estadio Norte.") }
        detail.click(R.id.btnShare)
        val pick = shadowOf(detail).nextStartedActivity
        val picker = Robolectric.buildActivity(SelectUserActivity::class.java, pick).setup().get()
        val users = picker.binding.mList
        waitUntil { users.childCount > 0 }
        // Leo is the only user Ana follows, so the first row is his.
        users.getChildAt(0).performClick()
        picker.binding.btnPositive.performClick()
        val result = shadowOf(picker)
        shadowOf(detail).receiveResult(pick, result.resultCode, result.resultIntent)

        // Leo must receive the event's share link as a message.
        waitUntil { server.store.messages.any { it.receiverId == leo.id && it.text == "https://share.example/event/event-1" } }
    }

    @Test
    fun anEventIsSharedWithAtMost25Friends() {
        val detail = openEvent("Festival de Verano") {
            val me = stored { users.values.single { it.email == "ana@example.com" } }
            // Ana follows 26 newly registered users, one more than can be picked.
            repeat(26) { server.store.follow(me, server.store.register("f$it@example.com", "secret1", "F$it", "Paz", "Male", "user").id) }
        }
        waitUntil { texts(detail.binding.root).contains("Festival de Verano en Estadio Norte.") }
        detail.click(R.id.btnShare)
        val picker = Robolectric.buildActivity(SelectUserActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val users = picker.binding.mList
        waitUntil { users.adapter?.itemCount == 26 }
        // Laid out 20,000 px tall so all 26 rows are bound as children before each is clicked in
        // turn.
        users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        users.layout(0, 0, 1080, 20000)
        repeat(26) { users.getChildAt(it).performClick() }

        // The 26th pick is undone and the limit is told.
        assertEquals(25, picker.userAdapter!!.selectedUsers.size)
        assertTrue(picker.loader != null)
    }

    @Test
    fun tappingTheFriendsWhoAttendListsThem() {
        val leo = leo()
        // Leo attends event-1 and Ana follows him, so the line of friends who attend shows.
        server.store.setAttend(leo, "event-1", true)
        val detail = openEvent("Festival de Verano") {
            server.store.follow(stored { users.values.single { it.email == "ana@example.com" } }, leo.id)
        }
        waitUntil { detail.findViewById<View>(R.id.viewFriendsAlready)?.isShown == true }
        detail.click(R.id.viewFriendsAlready)
        val next = shadowOf(detail).nextStartedActivity
        // Built from the intent the tap started; Leo must then be listed.
        val friends = Robolectric.buildActivity(com.dalvinor.nornevio.ui.friends.FriendsAttendedActivity::class.java, next).setup().get()

        waitUntil { texts(friends.window.decorView).any { it.contains("Leo") } }
    }

    @Test
    fun anEventLinkOpensTheEventDetail() {
        logIn()
        val me = com.dalvinor.nornevio.data.local.AppPreferences.getUser(RuntimeEnvironment.getApplication())!!
        // The session user gets a phone number before the link is opened.
        com.dalvinor.nornevio.data.local.AppPreferences.setUser(RuntimeEnvironment.getApplication(), me.copy(phoneNumber = "+5491100000000"))
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://links.example/event/event-1"))
        val launcher = Robolectric.buildActivity(com.dalvinor.nornevio.ui.LauncherActivity::class.java, link).setup().get()
        // The launcher hands off to MainActivity, which must in turn start EventDetailActivity for
        // event-1.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(EventDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java, next).setup().get()

        waitUntil { texts(detail.binding.root).contains("Festival de Verano en Estadio Norte.") }
    }

    /** The shown views with [id] under [root], in layout order. */
    private fun <T : View> shown(root: View, id: Int): List<T> =
        (if (root.id == id && root.isShown) listOf(@Suppress("UNCHECKED_CAST") (root as T)) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown<T>(g.getChildAt(it), id) } } ?: emptyList())

    @Test
    fun theEventVideoIsLoadedInTheYouTubePlayerByItsId() {
        // The video URL is set in the store before opening, and its id abc123XYZ must reach the
        // player.
        val detail = openEvent("Festival de Verano") { server.store.events["event-1"]!!.videoUrl = "https://www.youtube.com/watch?v=abc123XYZ" }
        var player: android.webkit.WebView? = null
        waitUntil {
            // Position 1 is the body row holding the player, scrolled to on every poll.
            detail.binding.list.scrollToPosition(1)
            // View.NO_ID picks the shown views without an id; isShown requires the view and every
            // ancestor to be visible, and the first such WebView is the player.
            player = detail.eventDetailAdapter?.youTubePlayerView?.let { shown<View>(it, View.NO_ID).filterIsInstance<android.webkit.WebView>().firstOrNull() }
            // The network comes up, as Android reports it to the callbacks registered for it.
            shadowOf(detail.getSystemService(android.net.ConnectivityManager::class.java)).networkCallbacks
                .forEach { it.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(1)) }
            // Ready once the player page has its JavaScript bridge registered.
            player != null && shadowOf(player!!).getJavascriptInterface("YouTubePlayerBridge") != null
        }
        // What the player page's script reports once the YouTube API is up.
        val bridge = shadowOf(player!!).getJavascriptInterface("YouTubePlayerBridge")
        bridge.javaClass.getMethod("sendYouTubeIFrameAPIReady").invoke(bridge)
        bridge.javaClass.getMethod("sendReady").invoke(bridge)

        // The player is then expected to load the video through script naming the id.
        waitUntil { shadowOf(player!!).lastLoadedUrl.orEmpty().contains("loadVideo('abc123XYZ'") }
    }

    @Test
    fun aSellerOfTheEventCanBeChosenInTheCart() {
        val sol = server.store.register("sol@example.com", "secret1", "Sol", "Paz", "Female", "seller")
        // Sol becomes a seller of event-1.
        server.store.events["event-1"]!!.sellerIds.add(sol.id)
        val detail = openEvent("Festival de Verano")
        // Waits until the body row shows the increase button and the detail has loaded before
        // adding a ticket and buying.
        waitUntil { detail.binding.list.scrollToPosition(1); shown<View>(detail.binding.root, R.id.btnIncrease).isNotEmpty() && detail.eventDetail != null }
        shown<View>(detail.binding.root, R.id.btnIncrease)[0].performClick()
        shown<View>(detail.binding.root, R.id.buyButton)[0].performClick()
        val cart = Robolectric.buildActivity(com.dalvinor.nornevio.ui.shoppingCart.ShoppingCartActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        cart.click(R.id.btnEdit)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = cart.supportFragmentManager.fragments.last().requireView()
        // The first row of the sheet's list must be Sol, the event's only seller.
        val row = shown<RecyclerView>(sheet, R.id.recyclerView)[0].getChildAt(0)
        assertTrue(texts(row).contains("Sol Paz"))
        row.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Picking her sets the cart's seller name.
        assertEquals("Sol Paz", cart.findViewById<android.widget.TextView>(R.id.tvSellerName)!!.text.toString())
    }

    /** Scrolls the detail to its body row until the line [id] shows; taps it. */
    private fun tapLine(detail: EventDetailActivity, id: Int) {
        // The body row at position 1 is scrolled to on every poll until the line is shown.
        waitUntil { detail.binding.list.scrollToPosition(1); shown<View>(detail.binding.root, id).isNotEmpty() }
        shown<View>(detail.binding.root, id)[0].performClick()
    }

    @Test
    fun theSellersLineListsTheEventsSellersAndOneCanBeFollowed() {
        val sol = server.store.register("sol@example.com", "secret1", "Sol", "Paz", "Female", "seller")
        val leo = server.store.register("leo@example.com", "secret1", "Leo", "Paz", "Male", "seller")
        server.store.events["event-1"]!!.sellerIds.addAll(listOf(sol.id, leo.id))
        val detail = openEvent("Festival de Verano")
        tapLine(detail, R.id.tvSellers)
        val sellers = detail.opened(AllSellersActivity::class.java)
        val list = sellers.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { list.childCount == 2 }
        // Rows keep the order sellers were added in: Sol, then Leo.
        assertEquals(listOf("Sol Paz", "Leo Paz"), (0 until 2).map { texts(list.getChildAt(it)).first { t -> t.endsWith("Paz") } })
        list.getChildAt(0).findViewById<View>(R.id.btnFollow)!!.performClick()

        val me = server.store.users.values.single { it.email == "ana@example.com" }
        // Following the first row must make Ana follow Sol.
        waitUntil { server.store.isFollowing(me.id, sol.id) }
    }

    @Test
    fun thePhotosLineShowsTheEventsPicturesAndATapOpensOne() {
        val detail = openEvent("Festival de Verano")
        tapLine(detail, R.id.tvPhotos)
        val photos = detail.opened(EventPhotosActivity::class.java)
        val grid = photos.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The grid is complete once it has one cell per picture of the event.
        waitUntil { grid.childCount == server.store.events["event-1"]!!.pictures.size }
        grid.getChildAt(1).tappable()!!.performClick()

        val photo = photos.opened(EventPhotoActivity::class.java)
        // The second cell opens the second picture.
        assertEquals(server.store.events["event-1"]!!.pictures[1].id, photo.picture!!.id)
    }

    @Test
    fun aReviewSentFromTheSheetIsStoredAndListed() {
        val detail = openEvent("Festival de Verano")
        tapLine(detail, R.id.tvAddReview)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // single fails unless exactly one AddReviewDialog is attached.
        val sheet = detail.supportFragmentManager.fragments.filterIsInstance<com.dalvinor.nornevio.ui.dialogs.AddReviewDialog>().single()
        sheet.requireView().findViewById<View>(R.id.btnNext)!!.performClick()

        // The review is sent with btnNext alone, and the stored rating for event-1 must be 5.
        waitUntil { server.store.reviews.any { it.eventId == "event-1" && it.eventRating == 5 } }
        waitUntil {
            detail.binding.list.scrollToPosition(1)
            // The reviews list in the body row must then show Ana Ruiz.
            shown<RecyclerView>(detail.binding.root, R.id.reviewsRecycler).any { texts(it).contains("Ana Ruiz") }
        }
    }

    @Test
    fun aBlankCommentIsNotSent() {
        val detail = openEvent("Festival de Verano")
        waitUntil { texts(detail.binding.root).contains("Festival de Verano en Estadio Norte.") }
        // Three spaces count as blank input.
        detail.findViewById<EditText>(R.id.etComment)!!.setText("   ")
        detail.click(R.id.btnSendComment)
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // Nothing is stored, and the send button stays visible.
        assertTrue(stored { comments.isEmpty() })
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.btnSendComment)!!.visibility)
    }

    @Test
    fun aCommentTheBackEndRefusesShowsTheError() {
        val detail = openEvent("Festival de Verano")
        waitUntil { texts(detail.binding.root).contains("Festival de Verano en Estadio Norte.") }
        // Removing event-1 after the screen has loaded makes the back end refuse the comment.
        server.store.events.remove("event-1")
        detail.findViewById<EditText>(R.id.etComment)!!.setText("Vamos todos")
        detail.click(R.id.btnSendComment)

        // The error shows in an AppBottomSheetDialog once its view exists, and no comment is
        // stored.
        waitUntil { detail.supportFragmentManager.fragments.any { it is com.dalvinor.nornevio.ui.base.AppBottomSheetDialog && it.view != null } }
        assertTrue(stored { comments.isEmpty() })
    }
}
