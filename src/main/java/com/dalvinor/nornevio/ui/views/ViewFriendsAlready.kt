/*
 * Shows up to four friend avatars and up to two text lines, each a coloured count label followed
 * by a verb phrase, all configured from XML attributes. The constructor inflates one of two
 * layouts, binds the child views into the lateinit fields, applies visibility, verbs, colours and
 * text size, and then renders both lines and the avatars. Callers then push data: assigning
 * friends reloads the avatars, and updateFirstCount or updateSecondCount stores a count under the
 * verb set for that line and rebuilds only that line. There is one count per Verb, so if both
 * lines use the same verb they share a count, but each update method redraws only its own line.
 */
package com.dalvinor.nornevio.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.f_2
import com.google.android.material.imageview.ShapeableImageView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import app.util.invisible

class ViewFriendsAlready(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    // Views
    private lateinit var ivFriend1: ShapeableImageView
    private lateinit var ivFriend2: ShapeableImageView
    private lateinit var ivFriend3: ShapeableImageView
    private lateinit var ivFriend4: ShapeableImageView
    private lateinit var tvFirstText: TextView
    private lateinit var tvSecondText: TextView

    // Data
    var friends: List<String> = emptyList()
        set(value) {
            field = value
            updateAvatars()
        }
    private var friendsTextColor: Int = Color.BLACK
    private var verbTextColor: Int = Color.BLACK
    /**
     * Sets how many avatar slots are used. Values below 1 hide every slot, and values above 4 act
     * like 4, because updateAvatars ignores indexes past 3.
     */
    private var visibleCount: Int = 4
    private var firstVerb: Verb? = null
    private var secondVerb: Verb? = null
    /**
     * One count per Verb, read through getVerbCount; a line whose verb count is 0 stays GONE.
     */
    private var countInEvent: Int = 0
    private var countAssist: Int = 0
    private var countHaveTickets: Int = 0
    private var countSee: Int = 0
    private var countLike: Int = 0
    private val nornevio = NornevioNetwork.nornevio

    init {
        // Inflation happens only inside this branch, so with null attrs the lateinit views stay
        // unset when updateFirstText runs below.
        if (attrs != null) {
            // XML attributes
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ViewFriendsAlready,
                0, 0
            )

            // inflateAndBind must run first, because every later step in this block touches the
            // views it binds.
            try {

                // Inflate view
                inflateAndBind(a.getInteger(5, 1))

                // Visibility
                visibleCount = a.getInteger(3, 4)
                // Slots are hidden from the end. For example, visibleCount 2 sets ivFriend4 and
                // ivFriend3 to GONE and keeps the first two.
                if (visibleCount < 4)
                    ivFriend4.visibility = View.GONE
                if (visibleCount < 3)
                    ivFriend3.visibility = View.GONE
                if (visibleCount < 2)
                    ivFriend2.visibility = View.GONE
                if (visibleCount < 1)
                    ivFriend1.visibility = View.GONE

                // Verbs
                firstVerb =
                    a.getInteger(1, -1).let {
                        // The attribute value is 1-based: 1 maps to Verb.values()[0]. The default
                        // -1 means no verb, and any other out-of-range value throws.
                        if (it == -1) null else Verb.values()[it - 1]
                    }
                secondVerb =
                    a.getInteger(4, -1).let {
                        if (it == -1) null else Verb.values()[it - 1]
                    }

                // Colors
                friendsTextColor =
                    a.getColor(2, Color.BLACK)
                verbTextColor = a.getColor(7, Color.BLACK)
                // One stroke colour, read from index 0 with black as the fallback, is shared by
                // all four avatars.
                val strokeColorList = ColorStateList.valueOf(
                    a.getColor(
                        0,
                        Color.BLACK
                    )
                )
                ivFriend1.strokeColor = strokeColorList
                ivFriend2.strokeColor = strokeColorList
                ivFriend3.strokeColor = strokeColorList
                ivFriend4.strokeColor = strokeColorList

                // Size
                val defaultTextSize =
                    resources.getDimensionPixelSize(R.dimen.text_size_medium_0)
                // Read as pixels and applied with COMPLEX_UNIT_PX, so the size is not scaled a
                // second time; text_size_medium_0 is the fallback.
                val textSize = a.getDimensionPixelSize(
                    6,
                    defaultTextSize
                ).toFloat()
                tvFirstText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                tvSecondText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

            } finally {
                // Being in finally, the TypedArray is recycled even when inflateAndBind throws for
                // an invalid direction.
                a.recycle()
            }
        }
        // Update views
        updateFirstText()
        updateSecondText()
        updateAvatars()
    }

    /**
     * Sets VISIBLE first, because updateAvatars may have hidden this slot for an earlier, shorter
     * list, then passes the view, URL and placeholder drawable to f_2.I.
     */
    private fun loadAvatar(imageView: ShapeableImageView, imageUrl: String) {
        imageView.visibility = View.VISIBLE
        f_2.I(imageView, imageUrl, R.drawable.bg_placeholder_smile, false, 12)
    }

    /**
     * Like uses the bombers strings and every other verb uses the friends strings. A count of 1
     * picks the singular string, and any other count formats the count in. For Like with count 1,
     * a ticketsDescription such as "VIP" replaces the string with "a VIP". The whole label gets
     * friendsTextColor.
     */
    private fun buildFriendsLabel(verb: Verb, ticketsDescription: String? = null): SpannableString {
        val string = if(verb == Verb.Like) {
            if(getVerbCount(verb) == 1) {
                ticketsDescription?.let { "a $it" } ?: context.getString(R.string.view_bombers_one)
            } else{
                context.getString(R.string.view_bombers_d, getVerbCount(verb))
            }
        } else {
            if (getVerbCount(verb) == 1) {
                context.getString(R.string.view_friends_one_friend)
            } else {
                context.getString(R.string.view_friends_d_friends, getVerbCount(verb))
            }
        }

        val spannableString = SpannableString(string)
        spannableString.setSpan(
            ForegroundColorSpan(friendsTextColor),
            0, spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
    /**
     * The verb picks a plural resource and the verb's count picks its quantity form, which is then
     * coloured with verbTextColor.
     */
    private fun buildVerbText(verb: Verb): SpannableString {
        val count = getVerbCount(verb)
        val resId = when (verb) {
            Verb.Assist -> R.plurals.view_friends_assist
            Verb.HaveTickets -> R.plurals.view_friends_have_tickets
            Verb.See -> R.plurals.view_friends_see
            Verb.Like -> R.plurals.view_friends_like
            Verb.InEvent -> R.plurals.view_friends_in_event
        }
        val string = context.resources.getQuantityString(resId, count)
        val spannableString = SpannableString(string)
        spannableString.setSpan(
            ForegroundColorSpan(verbTextColor),
            0, spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
    private fun getVerbCount(verb: Verb): Int {
        return when (verb) {
            Verb.Assist -> countAssist
            Verb.HaveTickets -> countHaveTickets
            Verb.See -> countSee
            Verb.Like -> countLike
            Verb.InEvent -> countInEvent
        }
    }
    /**
     * Direction 1 inflates the end layout, 2 inflates the bottom layout, and any other value
     * throws IllegalArgumentException. Both branches differ only in the layout. Each required
     * child is looked up, and a missing ID throws a NullPointerException naming the resource. The
     * fields are assigned only after every lookup succeeds.
     */
    private fun inflateAndBind(textDirection: Int) {
        when(textDirection){
            1 -> { // End
                val view = LayoutInflater.from(context).inflate(R.layout.view_friends_already_end, null, false)
                // The barrier is not stored; the lookup only makes a layout without it fail here.
                val barrier = ViewBindings.findChildViewById<Barrier>(view, R.id.barrier)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.barrier)}")
                val ivFriend1 = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivFriend1)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivFriend1)}")
                val ivFriend2 = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivFriend2)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivFriend2)}")
                val ivFriend3 = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivFriend3)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivFriend3)}")
                val ivFriend4 = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivFriend4)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivFriend4)}")
                val tvFirstText = ViewBindings.findChildViewById<TextView>(view, R.id.tvFirstText)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvFirstText)}")
                val tvSecondText = ViewBindings.findChildViewById<TextView>(view, R.id.tvSecondText)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvSecondText)}")
                // The layout is inflated with a null parent, so its root gets the FrameLayout's
                // default layout params when added.
                addView(view)
                this.ivFriend1 = ivFriend1
                this.ivFriend2 = ivFriend2
                this.ivFriend3 = ivFriend3
                this.ivFriend4 = ivFriend4
                this.tvFirstText = tvFirstText
                this.tvSecondText = tvSecondText
            }
            2 -> { // Bottom
                val view = LayoutInflater.from(context).inflate(R.layout.view_friends_already_bottom, null, false)
                val barrier = ViewBindings.findChildViewById<Barrier>(view, R.id.barrier)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.barrier)}")
                val ivFriend1 = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivFriend1)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivFriend1)}")
                val ivFriend2 = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivFriend2)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivFriend2)}")
                val ivFriend3 = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivFriend3)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivFriend3)}")
                val ivFriend4 = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ivFriend4)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivFriend4)}")
                val tvFirstText = ViewBindings.findChildViewById<TextView>(view, R.id.tvFirstText)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvFirstText)}")
                val tvSecondText = ViewBindings.findChildViewById<TextView>(view, R.id.tvSecondText)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvSecondText)}")
                addView(view)
                this.ivFriend1 = ivFriend1
                this.ivFriend2 = ivFriend2
                this.ivFriend3 = ivFriend3
                this.ivFriend4 = ivFriend4
                this.tvFirstText = tvFirstText
                this.tvSecondText = tvSecondText
            }
            else -> throw IllegalArgumentException("Invalid text direction")
        }
    }
    /**
     * A public restyle applied after construction: every avatar is set to 72 by 72 in layout-param
     * pixels with the dimension stroke width, avatars 2 to 4 get marginStart 38 to overlap, and
     * both texts get 12.5 sp. The cast requires the avatars' parent to be a ConstraintLayout.
     */
    fun layoutAvatars() {
        val imageViews = listOf(ivFriend1, ivFriend2, ivFriend3, ivFriend4)
        val strokeWidthPx = resources.getDimensionPixelSize(R.dimen.avatar_stroke_width)
        imageViews.forEach {
            it.layoutParams.height = 72
            it.layoutParams.width = 72
            it.strokeWidth = strokeWidthPx.toFloat()
        }
        imageViews.drop(1).forEach {
            (it.layoutParams as ConstraintLayout.LayoutParams).marginStart = 38
        }

        tvFirstText.textSize = 12.5f
        tvSecondText.textSize = 12.5f
    }
    /**
     * Stores the count under firstVerb's slot. With no first verb it only logs, and the rebuilt
     * line stays GONE. ticketsDescription matters only for Like with a count of 1.
     */
    fun updateFirstCount(count: Int, ticketsDescription: String?=null) {
        when (firstVerb) {
            Verb.InEvent -> countInEvent = count
            Verb.Assist -> countAssist = count
            Verb.HaveTickets -> countHaveTickets = count
            Verb.See -> countSee = count
            Verb.Like -> countLike = count
            else -> Log.e("ViewFriendsAlready", "first verb is null")
        }
        updateFirstText(ticketsDescription)
    }
    /**
     * Takes no ticketsDescription, so a Like second line with count 1 always uses
     * view_bombers_one.
     */
    fun updateSecondCount(count: Int) {
        when (secondVerb) {
            Verb.InEvent -> countInEvent = count
            Verb.Assist -> countAssist = count
            Verb.HaveTickets -> countHaveTickets = count
            Verb.See -> countSee = count
            Verb.Like -> countLike = count
            else -> Log.e("ViewFriendsAlready", "first verb is null")
        }
        updateSecondText()
    }

    private fun updateFirstText(ticketsDescription: String?=null) {
        val verb = firstVerb
        // A count of 0 hides the line instead of showing a zero label.
        if (verb == null || getVerbCount(verb) == 0) {
            tvFirstText.visibility = View.GONE
        } else {
            val friendsLabel = buildFriendsLabel(verb, ticketsDescription)
            val verbText = buildVerbText(verb)
            // The label and verb phrase are joined by one space, and each keeps its own colour
            // span.
            tvFirstText.text = SpannableStringBuilder(friendsLabel)
                .append(" ")
                .append(verbText)
            tvFirstText.visibility = View.VISIBLE
        }
    }
    private fun updateAvatars() {
        // Only the first visibleCount slots are touched, so GONE slots stay GONE. For example,
        // with visibleCount 4 and two URLs, slots 1 and 2 are loaded and slots 3 and 4 go through
        // invisible().
        for (i in 0 until visibleCount) {
            when (i) {
                0 -> {
                    if (friends.isNotEmpty()) {
                        loadAvatar(ivFriend1, friends[0])
                    } else {
                        ivFriend1.invisible()
                    }
                }

                1 -> {
                    if (friends.size > 1) {
                        loadAvatar(ivFriend2, friends[1])
                    } else {
                        ivFriend2.invisible()
                    }
                }

                2 -> {
                    if (friends.size > 2) {
                        loadAvatar(ivFriend3, friends[2])
                    } else {
                        ivFriend3.invisible()
                    }
                }

                3 -> {
                    if (friends.size > 3) {
                        loadAvatar(ivFriend4, friends[3])
                    } else {
                        ivFriend4.invisible()
                    }
                }

                else -> {}
            }
        }
    }
    private fun updateSecondText() {
        val verb = secondVerb
        if (verb == null || getVerbCount(verb) == 0) {
            tvSecondText.visibility = View.GONE
        } else {
            val friendsLabel = buildFriendsLabel(verb)
            val verbText = buildVerbText(verb)
            tvSecondText.text = SpannableStringBuilder(friendsLabel)
                .append(" ")
                .append(verbText)
            tvSecondText.visibility = View.VISIBLE
        }
    }
}
