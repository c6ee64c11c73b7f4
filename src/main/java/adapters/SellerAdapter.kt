/*
 * Shows a mutable seller list owned by the caller and read directly, with no copy and no diffing,
 * so changes to that list appear only after the owner calls the adapter's notify methods. Each row
 * passes the avatar to f_2.H, fills in name and role, and opens the seller's profile on tap.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewUtils
import com.bumptech.glide.f_2
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ShortUserEntity

/**
 * The favourite sellers of a user: avatar, name and role; a tap opens the seller's profile.
 */
class SellerAdapter(
    private val sellers: MutableList<ShortUserEntity>
) : RecyclerView.Adapter<SellerAdapter.SellerViewHolder>() {

    class SellerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.requireViewById(R.id.ivProfile)
        val name: TextView = view.requireViewById(R.id.tvName)
        val role: TextView = view.requireViewById(R.id.tvRole)
        val follow: View = view.requireViewById(R.id.btnFollow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellerViewHolder =
        SellerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_follow, parent, false))

    override fun getItemCount(): Int = sellers.size

    override fun onBindViewHolder(holder: SellerViewHolder, position: Int) {
        val seller = sellers[position]
        f_2.H(holder.avatar, seller.profilePicture, R.drawable.bg_placeholder_smile, true, false)
        holder.name.text = seller.nameToShow
        // A null role writes an empty string, so a recycled row does not keep the previous
        // seller's role.
        holder.role.text = seller.role?.name ?: ""
        // The list only shows the sellers; following is done from their profiles.
        holder.follow.visibility = View.GONE
        // ViewUtils.profileIntent can return null, and then the tap starts nothing.
        holder.itemView.setOnClickListener { view ->
            ViewUtils.profileIntent(view.context, seller)?.let { view.context.startActivity(it) }
        }
    }
}
