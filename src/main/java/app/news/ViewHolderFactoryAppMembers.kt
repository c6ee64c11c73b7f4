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
import java.text.SimpleDateFormat
import java.security.MessageDigest
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import app.hash.PermutationRounds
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

        /** Two lowercase hex digits per byte. */
        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            val hex = StringBuilder()
            for (b in bytes) {
                hex.append(Character.forDigit((b.toInt() shr 4) and 15, 16)).append(Character.forDigit(b.toInt() and 15, 16))
            }
            return hex.toString()
        }

        /**
         * The QR content of an order ticket: the id, then ten leading and ten trailing hex digits of
         * the sponge hash (PermutationRounds) of "id/digest-of-id/time", with the UTC time rounded
         * down to a multiple of five minutes, so the code changes every five minutes.
         */
        @JvmStatic
        fun buildTicketId(orderTicketId: String, timestamp: Long): String {
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            calendar.timeInMillis = timestamp
            val lastChar = calendar.get(Calendar.MINUTE).toString().last()
            val digit = Character.digit(lastChar, 10)
            require(digit >= 0) { "Char $lastChar is not a decimal digit" }
            // Rounds the minute down to the previous multiple of five
            calendar.add(Calendar.MINUTE, -(if (digit >= 5) digit - 5 else digit))
            val dateFormat = SimpleDateFormat("", Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val format = dateFormat.format(calendar.time)
            val idDigest = MessageDigest.getInstance("").digest(orderTicketId.toByteArray(Charsets.UTF_8))
            val input = (orderTicketId + "/" + toHexString(idDigest) + "/" + format).toByteArray(Charsets.UTF_8)
            // Absorbs the input in blocks of 136 bytes, pads, then squeezes 32 bytes.
            val state = IntArray(200)
            var offset = 0
            var position = 0
            while (offset < input.size) {
                val count = minOf(input.size - offset, 136)
                for (i in 0 until count) state[i] = state[i] xor (input[i + offset].toInt() and 255)
                offset += count
                position = count
                if (count == 136) {
                    PermutationRounds.permuteState(state)
                    position = 0
                }
            }
            state[position] = state[position] xor 1
            state[135] = state[135] xor 128
            PermutationRounds.permuteState(state)
            val hex = toHexString(ByteArray(32) { state[it].toByte() })
            return orderTicketId + "/" + hex.substring(0, 10) + hex.substring(hex.length - 10)
        }
    }
}
