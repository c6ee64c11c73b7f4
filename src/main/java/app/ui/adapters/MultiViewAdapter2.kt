package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.belnonia.holders.BaseViewHolder
import app.ui.userdetail.DateFormatter
import com.bumptech.glide.f_2
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.NotificationEntity
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.google.android.material.imageview.ShapeableImageView
import viewbinding.MultiItemBinding

/**
 * One adapter for four small lists, fixed by the constructor used ([kind]):
 * - [KIND_LABELS]: a grid of labels; [callback] and [selectedItems] are the set of selected labels,
 *   [items] the labels and [extra] the two-value label click (label, new checked state);
 * - [KIND_REQUESTS]: follow requests; [callback] is the list of request notifications, [items] the
 *   click on the requesting user (notification, user) and [extra] the answer (notification,
 *   accepted);
 * - [KIND_USERS]: user suggestions; [items] are the users and [callback] the click on one;
 * - [KIND_SAVED_USERS]: the saved users offered at log-in; [items] are the entries, [extra] the
 *   value handed with a pick and [callback] the pick (entry, position, extra).
 * The Object fields keep the names the holders and click actions read.
 */
class MultiViewAdapter2 private constructor(
    @JvmField val kind: Int,
    @JvmField var items: Any?,
    @JvmField var callback: Any?,
    @JvmField var extra: Any?,
    @JvmField var selectedItems: Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The labels, with the selected ones in [selected] and the label click. */
    constructor(selected: Set<*>?, labels: List<*>?, onClickLabel: Function2<*, *, *>?) :
        this(KIND_LABELS, labels, selected, onClickLabel, selected)

    /** Follow requests, filled later into [callback]; the user click, then the answer. */
    constructor(onUserClick: Function2<*, *, *>?, onAnswer: Function2<*, *, *>?) :
        this(KIND_REQUESTS, onUserClick, ArrayList<NotificationEntity>(), onAnswer, null)

    /** User suggestions and the click on one. */
    constructor(users: List<*>?, onUserClick: Function1<*, *>?) :
        this(KIND_USERS, users, onUserClick, null, null)

    /** Saved users offered at log-in; a pick hands (entry, position, [extra]) to [onPick]. */
    constructor(entries: List<*>?, extra: Any?, onPick: Function3<Any?, Any?, Any?, Any?>?) :
        this(KIND_SAVED_USERS, entries, onPick, extra, null)

    private fun rows(): List<*> = when (kind) {
        KIND_REQUESTS -> callback as List<*>
        else -> (items as List<*>?) ?: emptyList<Any?>()
    }

    override fun getItemCount(): Int = rows().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (kind) {
            KIND_LABELS -> LabelViewHolder(
                this,
                MultiItemBinding.inflate(LayoutInflater.from(parent.context), parent),
                extra as Function2<*, *, *>,
            )
            KIND_REQUESTS -> FriendRequestViewHolder(this, parent)
            else -> TextRowViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_user_suggestion, parent, false)
            )
        }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = rows()[position]
        when (kind) {
            KIND_LABELS -> (holder as BaseViewHolder<Any?>).bind(item)
            KIND_REQUESTS -> bindRequest(holder as FriendRequestViewHolder, item as NotificationEntity)
            KIND_USERS -> {
                val user = item as ShortUserEntity
                val row = holder as TextRowViewHolder
                row.picture.visibility = View.VISIBLE
                f_2.I(row.picture, user.profilePicture, R.drawable.ic_placeholder_smile, true, 0)
                row.text.text = user.nameToShow
                row.itemView.setOnClickListener(ClickRouter(22, this, user))
            }
            else -> {
                val row = holder as TextRowViewHolder
                row.picture.visibility = View.GONE
                row.text.text = item?.toString()
                row.itemView.setOnClickListener {
                    (callback as Function3<Any?, Any?, Any?, Any?>?)?.invoke(item, holder.bindingAdapterPosition, extra)
                }
            }
        }
    }

    /** Picture, name, message and age of the request; accept and delete answer it. */
    private fun bindRequest(holder: FriendRequestViewHolder, item: NotificationEntity) {
        val view = holder.itemView
        val picture = view.findViewById<ShapeableImageView>(R.id.ivProfile)!!
        f_2.I(picture, item.profilePicture, R.drawable.ic_placeholder_smile, true, 0)
        view.findViewById<TextView>(R.id.tvFullName)!!.text = item.user?.nameToShow ?: item.title
        view.findViewById<TextView>(R.id.tvDescription)!!.text = item.message
        view.findViewById<TextView>(R.id.tvTime)!!.text = DateFormatter.formatDate(item.createdAt)
        picture.setOnClickListener(ClickRouter(5, item, this))
        view.findViewById<View>(R.id.btnAccept)!!.setOnClickListener(NotificationActionListener(holder, item, 0))
        view.findViewById<View>(R.id.btnDelete)!!.setOnClickListener(NotificationActionListener(holder, item, 1))
    }

    /** A row with an optional picture and a text. */
    class TextRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val picture: ShapeableImageView = view.findViewById(R.id.ivProfile)!!
        val text: TextView = view.findViewById(R.id.tvName)!!
    }

    companion object {
        const val KIND_LABELS = 0
        const val KIND_REQUESTS = 1
        const val KIND_USERS = 2
        const val KIND_SAVED_USERS = 3
    }
}
