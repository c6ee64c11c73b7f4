package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.graphics.toColorInt
import androidx.viewpager2.widget.ViewPager2
import com.dalvinor.nornevio.data.Role
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.data.entities.UserEntity
import com.dalvinor.nornevio.data.local.AppPreferences
import com.google.android.material.tabs.TabLayout
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The app's small view and text helpers, called from Java as `ViewUtils.show(view)` and from
 * Kotlin as `ViewUtils.show(view)` or, through the extensions at the end, as `view.show()`.
 */
object ViewUtils {

    /** Makes the view visible. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Removes the view from the layout (GONE). */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Hides the view but keeps its space (INVISIBLE). */
    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** Hides a loading indicator shown in place of a button. */
    @JvmStatic
    fun hideLoading(view: View) = hide(view)

    /** Shows a short message to the user. */
    @JvmStatic
    fun showMessage(context: Context, message: String?) {
        Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
    }

    /** Inflates [layout] for a list row of [parent], not attached. */
    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)

    /** Closes the soft keyboard of the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The Authorization header value for a session token. */
    @JvmStatic
    fun authHeader(token: Any?): String = "Bearer $token"

    /** URL-encodes a value for a path or query part. */
    @JvmStatic
    fun encode(value: String?): String = URLEncoder.encode(value ?: "", "UTF-8")

    /**
     * Reads [date] in the pattern [from] and writes it in the pattern [to]; with [utc] the input
     * is read as UTC and shown in the device's zone. Null when the date is null or does not parse.
     */
    @JvmStatic
    @JvmOverloads
    fun formatDate(date: String?, from: String, to: String, utc: Boolean = false): String? {
        if (date == null) return null
        return try {
            val parser = SimpleDateFormat(from, Locale.getDefault())
            if (utc) parser.timeZone = TimeZone.getTimeZone("UTC")
            val parsed = parser.parse(date) ?: return null
            SimpleDateFormat(to, Locale.getDefault()).format(parsed)
        } catch (e: ParseException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /** Whether the text has the form of an e-mail address. */
    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Puts [text] on the clipboard. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /** [url] when it holds an address (not null or blank), else null so the caller falls back to a placeholder. */
    @JvmStatic
    fun resolveImageUrl(url: String?): String? = url?.takeIf { it.isNotBlank() }

    /** Opens [url] in a browser; false when no app can open it. */
    @JvmStatic
    fun openUrl(context: Context, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** Index of the first item matching [predicate], -1 when none does. */
    @JvmStatic
    fun <T> findIndex(items: List<T>, predicate: (T) -> Boolean): Int = items.indexOfFirst(predicate)

    /** The video id of a YouTube link (watch?v=, youtu.be/, embed/ or shorts/), else the text itself. */
    @JvmStatic
    fun extractVideoId(url: String): String {
        val uri = Uri.parse(url)
        uri.getQueryParameter("v")?.let { if (it.isNotEmpty()) return it }
        val segments = uri.pathSegments
        if (uri.host?.contains("youtu.be") == true && segments.isNotEmpty()) return segments[0]
        val i = segments.indexOfFirst { it == "embed" || it == "shorts" || it == "v" }
        if (i >= 0 && i + 1 < segments.size) return segments[i + 1]
        return url
    }

    /** Null for a null or empty text, else the text. */
    @JvmStatic
    fun nullIfEmpty(text: String?): String? = if (text.isNullOrEmpty()) null else text

    /** Sets [drawable] at the start of the text, keeping its intrinsic size. */
    @JvmStatic
    fun setStartDrawable(view: TextView, drawable: Drawable?) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    /** Stops the user from paging by swipe; the code still changes pages. */
    @JvmStatic
    fun disableSwipe(pager: ViewPager2) {
        pager.isUserInputEnabled = false
    }

    /**
     * Links the layout's tabs to the pager both ways: choosing a tab turns to its page, turning
     * a page selects its tab. The pager's adapter may be set before or after.
     */
    @JvmStatic
    fun attachTabs(tabs: TabLayout, pager: ViewPager2) {
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (pager.currentItem != tab.position) pager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tab = tabs.getTabAt(position)
                if (tab != null && !tab.isSelected) tab.select()
            }
        })
    }

    /** The profile screens, named by class so that this helper does not load them. */
    private const val UI = "com.dalvinor.nornevio.ui"
    private const val OWN_PROFILE = "$UI.profile.ProfileActivity"
    private const val OWN_ARTIST_PROFILE = "$UI.profile.artistProfile.ArtistProfileActivity"
    private const val ARTIST_PROFILE = "$UI.artistDetail.ArtistDetailActivity"
    private const val SELLER_PROFILE = "$UI.userDetail.SellerProfileAsVisitorActivity"
    private const val USER_PROFILE = "$UI.userDetail.UserProfileAsVisitorActivity"

    /** The profile screen of [user], or null when there is no user. */
    @JvmStatic
    fun profileIntent(context: Context, user: ShortUserEntity?): Intent? =
        user?.let { profileIntent(context, it.id, it.role) }

    /** The profile screen of [user], or null when there is no user. */
    @JvmStatic
    fun profileIntent(context: Context, user: UserEntity?): Intent? =
        user?.let { profileIntent(context, it.id, it.role) }

    /** The profile screen of the user [userId] whose role key is [roleKey] ("artist", "seller" ...). */
    @JvmStatic
    fun profileIntent(context: Context, userId: String?, roleKey: String?): Intent? =
        profileIntent(context, userId, roleKey?.let { Role.getEnum(it) })

    /**
     * The profile screen of the user [userId]: the signed-in user's own profile when it is them,
     * else the visitor's view for the role (artists and producers, sellers and leaders, anyone
     * else). Null without an id.
     */
    @JvmStatic
    fun profileIntent(context: Context, userId: String?, role: Role?): Intent? {
        if (userId.isNullOrEmpty()) return null
        val me = AppPreferences.getUser(context)
        if (me != null && me.id == userId) return ownProfileIntent(context, me)
        return when (role) {
            Role.Artist, Role.Producer -> Intent().setClassName(context, ARTIST_PROFILE).putExtra("artist_id", userId)
            Role.Seller, Role.Leader -> Intent().setClassName(context, SELLER_PROFILE).putExtra("user_id", userId).putExtra("user_role", role.key)
            else -> Intent().setClassName(context, USER_PROFILE).putExtra("user_id", userId).putExtra("user_role", role?.key)
        }
    }

    /** The signed-in [user]'s own profile: the artist profile for artists, the user profile else. */
    @JvmStatic
    fun ownProfileIntent(context: Context, user: UserEntity): Intent =
        if (user.role == Role.Artist) {
            Intent().setClassName(context, OWN_ARTIST_PROFILE).putExtra("artist_id", user.id)
                .putExtra("full_name", user.nameToShow).putExtra("profile_pic", user.profilePicture)
        } else {
            Intent().setClassName(context, OWN_PROFILE)
        }

    /** Offers the share sheet for [link], a profile's deep link, from [activity]. */
    @JvmStatic
    fun shareBranchLink(activity: Activity, link: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        activity.startActivity(Intent.createChooser(send, null))
    }
}

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.invisible() = ViewUtils.invisible(this)

fun String?.authHeader(): String = ViewUtils.authHeader(this)

fun Context.showMessage(message: String?) = ViewUtils.showMessage(this, message)

fun Activity.hideKeyboard() = ViewUtils.hideKeyboard(this)

fun TabLayout.attachTabs(pager: ViewPager2) = ViewUtils.attachTabs(this, pager)

/**
 * A profile's gradient or badge colour, opaque: the text after the last "#" with "FF" put in front,
 * so "#3A7BD5" and "3A7BD5" both give #FF3A7BD5. An eight-digit input such as "#803A7BD5" becomes
 * ten digits, which toColorInt rejects with IllegalArgumentException.
 */
fun String.toOpaqueColor(): Int = "#FF${split("#").last()}".toColorInt()

fun Context.openUrl(url: String?): Boolean = ViewUtils.openUrl(this, url)

fun String?.nullIfEmpty(): String? = ViewUtils.nullIfEmpty(this)

fun String?.formatDate(from: String, to: String, utc: Boolean = false): String? =
    ViewUtils.formatDate(this, from, to, utc)
