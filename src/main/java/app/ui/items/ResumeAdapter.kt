/*
 * Renders a mixed list of header, ticket and user rows in a RecyclerView. getItemViewType maps
 * each ListItem to an integer type, onCreateViewHolder inflates the matching layout and wraps its
 * looked-up child views in a binding and holder, and onBindViewHolder picks the branch by holder
 * class and fills those views from the item. The three methods must agree: each view type yields
 * one holder class, and binding casts the item at the same position to the matching item type.
 */
package app.ui.items

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dalvinor.nornevio.R
import viewbinding.GoogleSignInBinding
import viewbinding.MultiItemBinding
import viewbinding.SocialLinksBinding

/**
 * The adapter reads the given list by position on every call, so the list must not change without
 * a matching RecyclerView notification.
 */
class ResumeAdapter(private val items: ArrayList<ListItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View types: 0 = header, 1 = ticket, 2 = bomber
    override fun getItemViewType(position: Int): Int {
        // ListItem has exactly these three subtypes; adding a subtype must add a view type here
        // and in onCreateViewHolder.
        return when (items[position]) {
            is HeaderItem -> 0
            is TicketItem -> 1
            else -> 2
        }
    }

    /**
     * A missing child view fails fast with a NullPointerException naming that view's resource ID,
     * rather than failing later during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView attaches the holder's view itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_resume_header, parent, false)
                val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                if (tvTitle == null) {
                    val resourceName = view.resources.getResourceName(R.id.tvTitle)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                ItemViewHolder(GoogleSignInBinding(4, tvTitle, view as ConstraintLayout))
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_resume_ticket, parent, false)
                // missingId always holds the ID of the lookup about to run, so the error names the
                // first missing child. For example, if divider and tvTicketImage are found but
                // tvTicketName is null, the code falls through to the throw with missingId equal
                // to R.id.tvTicketName.
                var missingId = R.id.divider
                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                if (divider != null) {
                    // The root view is cast to CardView and passed twice to the binding, so this
                    // layout's root must be a CardView.
                    val cardView = view as CardView
                    missingId = R.id.tvTicketImage
                    val tvTicketImage = ViewBindings.findChildViewById<ImageView>(view, R.id.tvTicketImage)
                    if (tvTicketImage != null) {
                        missingId = R.id.tvTicketName
                        val tvTicketName = ViewBindings.findChildViewById<TextView>(view, R.id.tvTicketName)
                        if (tvTicketName != null) {
                            missingId = R.id.tvTicketsAmount
                            val tvTicketsAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tvTicketsAmount)
                            if (tvTicketsAmount != null) {
                                // This returns straight from onCreateViewHolder, so control
                                // reaches the throw below only when a lookup returned null.
                                return RowViewHolder(
                                    SocialLinksBinding(
                                        cardView, divider, cardView, tvTicketImage, tvTicketName, tvTicketsAmount, 14
                                    )
                                )
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_resume_user_bomber, parent, false)
                // Same first-missing-child tracking as the ticket layout, over three lookups
                // instead of four.
                var missingId = R.id.divider
                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                if (divider != null) {
                    missingId = R.id.ivUserImage
                    val ivUserImage = ViewBindings.findChildViewById<ImageView>(view, R.id.ivUserImage)
                    if (ivUserImage != null) {
                        missingId = R.id.tvUserName
                        val tvUserName = ViewBindings.findChildViewById<TextView>(view, R.id.tvUserName)
                        if (tvUserName != null) {
                            return CardViewHolder(
                                MultiItemBinding(view as CardView, divider, ivUserImage, tvUserName, 9)
                            )
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * A count of zero shows an empty list, and none of the other methods are called.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Each branch casts the item to the type that created this holder. An item whose type does not
     * match its holder throws a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                val item = items[position] as HeaderItem
                with(holder.binding) {
                    (googleButton as TextView).text = item.title
                }
            }

            is RowViewHolder -> {
                // The amount is shown through toString, with no formatting.
                val item = items[position] as TicketItem
                with(holder.binding) {
                    // The card binding keeps tvTicketName in btnTikTok and tvTicketsAmount in btnYouTube.
                    (btnTikTok as TextView).text = item.title
                    (btnYouTube as TextView).text = item.amount.toString()
                }
            }

            is CardViewHolder -> {
                // Any item that is neither HeaderItem nor TicketItem gets view type 2, so it must
                // be a BombersItem or this cast fails.
                val item = items[position] as BombersItem
                with(holder.binding) {

                    (tvUserName as TextView).text = item.name

                    val imagePath = item.image
                    val isBomber = item.bomber
                    val userImage = ivUserImage as ImageView
                    // Only the placeholder drawable depends on the bomber flag:
                    // ic_placeholder_smile when true, ic_user_email when false. The path, 0.0f and
                    // Color.BLACK arguments are the same in both branches.
                    if (isBomber) {
                        com.bumptech.glide.f_2.E(
                            userImage,
                            imagePath,
                            AppCompatResources.getDrawable(
                                userImage.context,
                                R.drawable.ic_placeholder_smile,
                            ),
                            0.0f,
                            Color.BLACK
                        )
                    } else {
                        com.bumptech.glide.f_2.E(
                            userImage,
                            imagePath,
                            AppCompatResources.getDrawable(
                                userImage.context,
                                R.drawable.ic_user_email,
                            ),
                            0.0f,
                            Color.BLACK
                        )
                    }

                }
            }
        }
    }


}
