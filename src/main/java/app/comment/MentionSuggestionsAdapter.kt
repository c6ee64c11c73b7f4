/*
 * Shows each user of a fixed list as one padded plain text row; the list is never changed here, so
 * the row count stays users.size.
 */
package app.comment

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.data.entities.ShortUserEntity

/** Users matching the typed "@query"; a tap hands the user to onUserClick. */
class MentionSuggestionsAdapter(
    private val users: List<ShortUserEntity>,
    private val onUserClick: (Any?) -> Any?
) : RecyclerView.Adapter<MentionSuggestionsAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val textView = TextView(parent.context)
        /**
         * 12 dp turned into pixels: at density 2.0 that is 24 px on each side, and at 1.5 it is
         * 18; toInt drops any fraction.
         */
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = users[position]
        holder.textView.text = user.nameToShow
        // The listener is set again on every bind because a recycled holder shows another user; it
        // captures this row's user, not its position.
        holder.textView.setOnClickListener { onUserClick(user) }
    }

    override fun getItemCount(): Int = users.size
}
