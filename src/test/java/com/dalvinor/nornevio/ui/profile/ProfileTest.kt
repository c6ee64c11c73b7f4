/*
 * Robolectric tests of the own profile and the screens reached from it: follower and following
 * lists, the top-five artists, photos, reviews, favourite sellers, account and privacy edits and
 * sharing. Each test seeds the test server's store inside the lambda given to openProfile, which
 * runs after logIn and before the profile opens, so the first load already sees that data. Tests
 * then tap views found by id or by their shown text, and check either the screen or the store with
 * waitUntil, because lists, counts and saves arrive after the tap returns. The helpers shown,
 * followButton, firstTopFiveRow and openOwnPhoto each wait until the view they return exists
 * before handing it back.
 */
package com.dalvinor.nornevio.ui.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.SearchView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalvinor.nornevio.AppHost
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.dialogs.RemoveArtistBottomSheetDialog
import com.dalvinor.nornevio.ui.main.MainActivity
import com.dalvinor.nornevio.ui.profile.follow.FollowActivity
import com.dalvinor.nornevio.ui.profile.follow.FollowFragment
import com.dalvinor.nornevio.ui.profile.myTop.MyTopArtistsFragment
import com.dalvinor.nornevio.ui.profile.photoDetail.EditDescPhotoActivity
import com.dalvinor.nornevio.ui.profile.photoDetail.PhotoDetailActivity
import com.dalvinor.nornevio.ui.profile.photosEvent.PhotosEventFragment
import com.dalvinor.nornevio.ui.profile.reviews.ReviewsListFragment
import com.dalvinor.nornevio.ui.profile.selectTopArtist.SelectTopArtistActivity
import com.yalantis.ucrop.UCrop
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.OrderLine
import server.User

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppHost() {

    /**
     * Reads the logged-in user from the store by email; single throws if no user, or more than
     * one, has it.
     */
    private fun me(): User = stored { users.values.single { it.email == "ana@example.com" } }

    /** Logs in, starts the app again (the main screen) and taps the account picture of its toolbar. */
    private fun openProfile(seed: () -> Unit = {}): ProfileActivity {
        logIn()
        // Placed after logIn so the user that me() looks up already exists, and before openAccount
        // so the profile's first load includes the seeded data.
        seed()
        return openAccount(ProfileActivity::class.java)
    }

    private fun ProfileActivity.openEditAccount(): Activity {
        click(R.id.btnEdit)
        return opened(EditAccountActivity::class.java)
    }

    @Test
    fun theOwnProfileShowsTheUsersNameAndFollowers() {
        val profile = openProfile {
            // One follower and no followings, so the counts to expect are "1" and "0".
            val fan = server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user")
            server.store.follow(fan, me().id)
        }

        // The followers count is polled because it fills in after the screen opens; the name and
        // following count are then read once, from the same load.
        waitUntil { profile.findViewById<TextView>(R.id.tvFollowersCount)!!.text.toString() == "1" }
        assertEquals("Ana Ruiz", profile.findViewById<TextView>(R.id.tvNameBig)!!.text.toString())
        assertEquals("0", profile.findViewById<TextView>(R.id.tvFollowingCount)!!.text.toString())
    }

    @Test
    fun theTopFiveTabShowsTheUsersTopArtists() {
        val profile = openProfile {
            val artist = server.store.register("sol@example.com", "secret1", "Sol", "Vega", "Female", "artist")
            artist.nickname = "Sol Vega"
            // Replaces the user's favourites with a list holding just this artist's id.
            server.store.favouriteArtists[me().id] = mutableListOf(artist.id)
        }
        // Page 2 of the profile pager is the top-five tab.
        profile.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = 2

        // Matches a substring in any text of the whole window, so the artist may appear under
        // either name.
        waitUntil { texts(profile.window.decorView).any { it.contains("Sol") } }
    }

    @Test
    fun switchingToPrivateIsRecordedByTheBackEnd() {
        val account = openProfile().openEditAccount()
        account.click(R.id.thirdButton)
        val privacy = account.opened(EditPrivacyActivity::class.java)
        // Position 1 of the privacy spinner is the choice this test expects to make the account
        // private.
        privacy.findViewById<Spinner>(R.id.spinner)!!.setSelection(1)
        privacy.click(R.id.button)

        waitUntil { me().isPrivate }
    }

    @Test
    fun editingTheNameSavesItOnTheBackEnd() {
        val account = openProfile().openEditAccount()
        account.click(R.id.firstButton)
        val edit = account.opened(EditProfileActivity::class.java)
        edit.type(R.id.tilName, "Anabel")
        edit.click(R.id.btnSave)

        waitUntil { me().firstName == "Anabel" }
        // The edit screen finishes once its save has gone through.
        waitUntil { edit.isFinishing }
    }

    @Test
    fun theFollowersListShowsWhoFollowsTheUser() {
        val profile = openProfile {
            val fan = server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user")
            server.store.follow(fan, me().id)
        }
        profile.click(R.id.tvFollowersCount)
        val follow = profile.opened(FollowActivity::class.java)

        waitUntil { texts(follow.window.decorView).any { it.contains("Bob") } }
    }

    /**
     * Pages used by these tests: 1 photos, 2 top five, 3 favourite sellers, 4 reviews.
     */
    private fun ProfileActivity.showTab(index: Int) {
        findViewById<ViewPager2>(R.id.viewPager)!!.currentItem = index
    }

    /** The shown view of [screen] that [match] picks, once there is one. */
    private fun shown(screen: Activity, match: (View) -> Boolean): View {
        // Flattens the tree depth first with each parent before its children, so firstOrNull
        // returns the earliest matching view in that order.
        fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        var found: View? = null
        // isShown leaves out views that are hidden themselves or sit under a hidden ancestor, such
        // as copies of a row on a page that is not visible.
        waitUntil { found = all(screen.window.decorView).firstOrNull { it.isShown && match(it) }; found != null }
        return found!!
    }

    /** The follow button of the shown row naming [name]. */
    private fun followButton(screen: Activity, name: String): CheckBox =
        shown(screen) { it.id == R.id.btnFollow && (it.parent as View).findViewById<TextView>(R.id.tvName)?.text?.toString() == name } as CheckBox

    /** Opens the detail of the user's only picture from the photos tab of the profile. */
    private fun openOwnPhoto(): PhotoDetailActivity {
        // Exactly one picture is seeded, so position 0 of the photo grid is that picture.
        val profile = openProfile { server.store.addPicture(me(), "http://127.0.0.1:1/sunset.jpg", "Sunset") }
        profile.showTab(1)
        var grid: RecyclerView? = null
        waitUntil {
            val photos = profile.supportFragmentManager.fragments.filterIsInstance<PhotosEventFragment>().firstOrNull()
            // The grid is the recycler inside the photos fragment's card binding; binding stays
            // null until the fragment's view exists.
            grid = photos?.binding?.let { (it.thirdView as viewbinding.ProfileCardBinding).recyclerView as RecyclerView }
            // Holds off until the adapter has laid out the first row, so the click below has a
            // view to act on.
            grid?.findViewHolderForAdapterPosition(0) != null
        }
        grid!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return profile.opened(PhotoDetailActivity::class.java)
    }

    @Test
    fun sharingTheProfileOffersItsLink() {
        val profile = openProfile()
        profile.click(R.id.btnShare)

        val chooser = shadowOf(profile).nextStartedActivity
        // The share tap starts a chooser whose EXTRA_INTENT wraps the actual send intent; the link
        // is that inner intent's EXTRA_TEXT.
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the link's ending is checked, and the link itself is the failure message.
        assertTrue(link, link.endsWith("/user/" + me().id))
    }

    @Test
    fun anEmptyFirstNameIsNotSaved() {
        val account = openProfile().openEditAccount()
        account.click(R.id.firstButton)
        val edit = account.opened(EditProfileActivity::class.java)
        // A lone space is expected to be refused like an empty field, so the check treats a blank
        // name as empty, not just a zero-length one.
        edit.type(R.id.tilName, " ")
        edit.click(R.id.btnSave)

        // Asserted straight after the click without waiting, so the error has to be set while the
        // click is handled.
        assertEquals(edit.getString(R.string.error_empty_field), edit.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilName)!!.error)
        // The stored first name keeps its seeded value.
        assertEquals("Ana", me().firstName)
    }

    @Test
    fun theFollowingsListIsSearchedAndAUserUnfollowed() {
        val profile = openProfile {
            for (name in listOf("Bob", "Eva")) {
                // The user follows both new users, so the followings list starts with two rows.
                server.store.follow(me(), server.store.register("$name@example.com", "secret1", name, "Lee", "Male", "user").id)
            }
        }
        profile.click(R.id.tvFollowingCount)
        val follow = profile.opened(FollowActivity::class.java)
        // Waiting for a row's button first ensures the list has loaded before the search is typed.
        followButton(follow, "Eva Lee")
        (shown(follow) { it is SearchView } as SearchView).setQuery("bob", false)
        // The query "bob" is lower case yet must keep "Bob Lee" while dropping "Eva Lee", so the
        // filter ignores case.
        waitUntil { texts(follow.window.decorView).let { "Bob Lee" in it && "Eva Lee" !in it } }

        // On the followings list, tapping a row's button unfollows that user.
        followButton(follow, "Bob Lee").performClick()
        waitUntil { server.store.followingsOf(me().id).map { it.firstName } == listOf("Eva") }
    }

    @Test
    fun followingBackFromTheFollowersList() {
        val profile = openProfile {
            // Here the new user follows the logged-in user, not the other way round, so the button
            // starts as a follow.
            server.store.follow(server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user"), me().id)
        }
        profile.click(R.id.tvFollowersCount)
        val follow = profile.opened(FollowActivity::class.java)
        followButton(follow, "Bob Lee").performClick()

        waitUntil { server.store.followingsOf(me().id).map { it.firstName } == listOf("Bob") }
        // The button is looked up again rather than kept, since the row may be rebound when its
        // state changes.
        waitUntil { followButton(follow, "Bob Lee").text == follow.getString(R.string.unfollow) }
    }

    /** The first row of the top-five tab, once it shows. */
    private fun ProfileActivity.firstTopFiveRow(): View {
        showTab(2)
        var list: RecyclerView? = null
        waitUntil {
            // binding is null until the fragment's view exists, so a missing fragment or view
            // keeps the loop polling.
            list = supportFragmentManager.fragments.filterIsInstance<MyTopArtistsFragment>().firstOrNull()?.binding?.recycler
            list?.findViewHolderForAdapterPosition(0) != null
        }
        return list!!.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun choosingATopArtistSavesIt() {
        val profile = openProfile {
            // No favourites are seeded; the test expects the first top-five row to open the artist
            // picker.
            server.store.register("sol@example.com", "secret1", "Sol", "Vega", "Female", "artist").nickname = "Sol Vega"
        }
        profile.firstTopFiveRow().performClick()
        val select = profile.opened(SelectTopArtistActivity::class.java)
        (shown(select) { it is TextView && it.text == "Sol Vega" }.parent as View).performClick()
        select.click(R.id.btnSave)

        // orEmpty counts a user with no favourites entry as zero rather than failing.
        waitUntil { server.store.favouriteArtists[me().id].orEmpty().size == 1 }
    }

    @Test
    fun removingATopArtistDropsItOnTheBackEnd() {
        val profile = openProfile {
            val artist = server.store.register("sol@example.com", "secret1", "Sol", "Vega", "Female", "artist")
            server.store.favouriteArtists[me().id] = mutableListOf(artist.id)
        }
        // With one favourite seeded, tapping the first row opens the remove dialog instead of the
        // picker.
        profile.firstTopFiveRow().performClick()
        val fragment = profile.supportFragmentManager.fragments.filterIsInstance<MyTopArtistsFragment>().first()
        var dialog: RemoveArtistBottomSheetDialog? = null
        // The dialog lives in the fragment's child manager, and its dialog field is non-null only
        // once it is showing.
        waitUntil { dialog = fragment.childFragmentManager.fragments.filterIsInstance<RemoveArtistBottomSheetDialog>().firstOrNull(); dialog?.dialog != null }
        dialog!!.dialog!!.findViewById<View>(R.id.btnPositive)!!.performClick()

        waitUntil { server.store.favouriteArtists[me().id]!!.isEmpty() }
    }

    @Test
    fun theReviewsTabShowsTheUsersReviews() {
        val profile = openProfile {
            // The review is attached to the first event key in the store.
            server.store.addReview(me(), server.store.events.keys.first(), 5, 4)
        }
        // Page 4 of the profile pager is the reviews tab.
        profile.showTab(4)

        var list: RecyclerView? = null
        waitUntil {
            list = profile.supportFragmentManager.fragments.filterIsInstance<ReviewsListFragment>().firstOrNull()?.binding?.thirdView as RecyclerView?
            list?.findViewHolderForAdapterPosition(0) != null
        }
        // The first review row is expected to show the author's full name.
        assertTrue(texts(list!!.findViewHolderForAdapterPosition(0)!!.itemView).contains("Ana Ruiz"))
    }

    @Test
    fun theFavouriteSellersTabShowsTheSellersBoughtFrom() {
        val profile = openProfile {
            val seller = server.store.register("max@example.com", "secret1", "Max", "Paz", "Male", "seller")
            val ticket = server.store.events.values.first().tickets.first()
            // Buying from this seller is what puts them on the favourite sellers tab.
            server.store.createOrder(me(), seller.id, listOf(OrderLine(ticket.id, 1)), "mercadopago")
        }
        profile.showTab(3)

        shown(profile) { it is TextView && it.text.toString() == "Max Paz" }
    }

    @Test
    fun likingAPhotoIsRecordedByTheBackEnd() {
        val photo = openOwnPhoto()
        photo.click(R.id.actionButton)

        // The store must hold likes for exactly one picture, and that picture's set must be
        // exactly the user's id.
        waitUntil { server.store.pictureLikes.values.single() == setOf(me().id) }
    }

    @Test
    fun aCommentOnAPhotoIsSentAndShown() {
        val photo = openOwnPhoto()
        // Sent once the comments' list is built: the screen's comment events come by LiveData.postValue,
        // so a send posted before the loaded comments were handled folds them away (no list, no new row).
        waitUntil { photo.binding.rvComments.adapter != null }
        photo.binding.footerView.etComment.setText("Qué lindo")
        photo.binding.footerView.btnSendComment.performClick()

        waitUntil { server.store.comments.singleOrNull()?.text == "Qué lindo" }
        // The back end may store it before the screen has its answer, which empties the field; the list
        // scrolls to the new comment half a second after that.
        waitUntil { photo.binding.footerView.etComment.text.isEmpty() }
        // Advances the main looper's clock by a full second so the delayed scroll has run before
        // the new row is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shown(photo) { it is TextView && it.text.toString() == "Qué lindo" }
    }

    @Test
    fun deletingAPhotoRemovesItFromTheBackEnd() {
        val photo = openOwnPhoto()
        // Runs the delete menu item as if it were chosen from the toolbar.
        photo.binding.toolbar.menu.performIdentifierAction(R.id.menu_delete, 0)
        var dialog: AppBottomSheetDialog? = null
        // Unlike the remove-artist dialog, this confirmation is held by the activity's own
        // fragment manager.
        waitUntil { dialog = photo.supportFragmentManager.fragments.filterIsInstance<AppBottomSheetDialog>().firstOrNull(); dialog?.dialog != null }
        dialog!!.dialog!!.findViewById<View>(R.id.btnPositive)!!.performClick()

        waitUntil { server.store.pictures.isEmpty() }
    }

    @Test
    fun editingAPhotosDescriptionSavesIt() {
        val photo = openOwnPhoto()
        photo.binding.toolbar.menu.performIdentifierAction(R.id.menu_edit, 0)
        val edit = photo.opened(EditDescPhotoActivity::class.java)
        // The description is typed into the field whose id is tvComments.
        edit.type(R.id.tvComments, "Atardecer")
        edit.click(R.id.btnAdd)

        waitUntil { server.store.pictures.values.single().description == "Atardecer" }
        waitUntil { edit.isFinishing }
    }

    @Test
    fun aFollowTheServerRefusesShowsItsErrorAndKeepsTheButton() {
        val profile = openProfile {
            server.store.follow(server.store.register("bob@example.com", "secret1", "Bob", "Lee", "Male", "user"), me().id)
        }
        profile.click(R.id.tvFollowersCount)
        val follow = profile.opened(FollowActivity::class.java)
        val button = followButton(follow, "Bob Lee")
        // Marked deleted after the row is on screen, so the list still shows the user while the
        // server refuses the follow that comes next.
        stored { users.values.single { it.firstName == "Bob" } }.deleted = true
        button.performClick()

        // The fragment list is taken once; only the error sheets inside those fragments are
        // polled.
        val list = follow.supportFragmentManager.fragments.filterIsInstance<FollowFragment>()
        waitUntil { list.any { f -> f.childFragmentManager.fragments.any { it is AppBottomSheetDialog } } }
        // After the refusal the button must still read as follow.
        assertEquals(follow.getString(R.string.follow), followButton(follow, "Bob Lee").text.toString())
    }

    @Test
    fun aPickedProfilePictureGoesToTheCrop() {
        val account = openProfile().openEditAccount()
        account.click(R.id.firstButton)
        val edit = account.opened(EditProfileActivity::class.java)
        edit.click(R.id.ivProfile)
        val pick = shadowOf(edit).nextStartedActivityForResult
        // The picker is a GET_CONTENT request.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // An empty file is enough here, because only the URI handed to the crop is checked, never
        // its content.
        val picked = Uri.fromFile(File.createTempFile("picked", ".jpg"))
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))

        var crop: Intent? = null
        waitUntil { crop = shadowOf(edit).nextStartedActivity; crop != null }
        // The crop must receive exactly the picked URI as its input.
        assertEquals(picked, crop!!.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
    }
}
