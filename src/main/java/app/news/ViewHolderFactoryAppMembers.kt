package app.news

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.widgets.SpanishFormatSymbols
import app.util.ErrorThrower
import com.dalvinor.nornevio.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import java.text.DecimalFormat
import viewbinding.EventItemBinding
import viewbinding.SocialLinksBinding

/**
 * The members of ViewHolderFactory that the app calls: the event and contact holder factories and
 * the two price formats. ViewHolderFactory.java holds these together with library internals by
 * shrinker names (executor, buffer and proxy kinds) that can't compile, so it stays out (see
 * build/left-out-reasons.md) and this class stands in its place with the same static members.
 */
class ViewHolderFactory private constructor() {
    companion object {
        /** Full-height home card when useHeightMatchParent, else the wrap-height card. */
        @JvmStatic
        fun createEventViewHolder(
            parent: ViewGroup,
            onClickEvent: Function1<*, *>?,
            onClickBuy: Function1<*, *>?,
            onClickAssist: Function2<*, *, *>?,
            useHeightMatchParent: Boolean,
            isOwnProfile: Boolean,
        ): EventViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val card: MaterialCardView = if (useHeightMatchParent) {
                EventItemBinding.inflateHome(inflater, parent).rootView
            } else {
                EventItemBinding.inflateWrapHeight(inflater, parent).rootView
            }
            return EventViewHolder(card, onClickEvent, onClickBuy, onClickAssist, isOwnProfile)
        }

        /** item_contact row; a missing child fails at once naming its id. */
        @JvmStatic
        fun createContactViewHolder(
            parent: ViewGroup,
            onClickUser: Function1<*, *>?,
            onSelect: Function2<*, *, *>?,
        ): ContactViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false)
            var id = R.id.cbInvite
            val checkBox = ViewBindings.findChildViewById<CheckBox>(view, id)
            if (checkBox != null) {
                id = R.id.ivApp
                val ivApp = ViewBindings.findChildViewById<ImageView>(view, id)
                if (ivApp != null) {
                    id = R.id.ivProfile
                    val ivProfile = ViewBindings.findChildViewById<ShapeableImageView>(view, id)
                    if (ivProfile != null) {
                        id = R.id.tvContactName
                        val tvContactName = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvContactName != null) {
                            id = R.id.tvFullName
                            val tvFullName = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvFullName != null) {
                                val binding = SocialLinksBinding(
                                    view as LinearLayout, checkBox, ivApp, ivProfile,
                                    tvContactName, tvFullName, 10,
                                )
                                return ContactViewHolder(binding, onClickUser, onSelect)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        /** "$" and the price with two decimals in Spanish format; null for no price. */
        @JvmStatic
        fun formatPriceWithCents(price: Float?): String? {
            if (price == null) return null
            return ErrorThrower.concat("$", DecimalFormat("#,###,###,##0.00", SpanishFormatSymbols.spanishSymbols).format(price))
        }

        /** "$" and the whole price in Spanish format; null for no price. */
        @JvmStatic
        fun formatPriceWhole(price: Float?): String? {
            if (price == null) return null
            return ErrorThrower.concat("$", DecimalFormat("#,###,###,###", SpanishFormatSymbols.spanishSymbols).format(price))
        }
    }
}
