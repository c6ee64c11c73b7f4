/*
 * Lists an event's line-up artists, each row an inflated artist item. The artist's nameToShow goes
 * into the text view and its profilePicture, with a placeholder, into the image view. A tap on a
 * row passes that artist to onClick.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.google.android.material.imageview.ShapeableImageView
import viewbinding.ItemBinding

/**
 * The artists of an event's line-up, in a grid of [columns] columns: picture and name; a tap hands
 * the artist to [onClick].
 */
class LineUpAdapter(
    val items: List<ShortUserEntity>,
    val onClick: (ShortUserEntity) -> Any?,
    val columns: Int,
) : RecyclerView.Adapter<LineUpAdapter.ArtistHolder>() {

    class ArtistHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.getConstraintLayout())

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistHolder =
        ArtistHolder(ItemBinding.inflateArtist(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ArtistHolder, position: Int) {
        val artist = items[position]
        (holder.binding.view as TextView).text = artist.nameToShow
        com.bumptech.glide.f_2.F(holder.binding.value as ShapeableImageView, artist.profilePicture, R.drawable.bg_placeholder_smile)
        // The listener captures this position's artist, so a reused holder gets a new listener on
        // each bind and a tap reports the artist shown.
        holder.itemView.setOnClickListener { onClick(artist) }
    }
}
