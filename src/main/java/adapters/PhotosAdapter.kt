/*
 * Shows a user's pictures through ListAdapter: the owner hands new lists to submitList, and DIFF
 * decides which rows to keep, move or rebind. Each bound row passes its picture address to f_2.H
 * and sends taps to the constructor callback.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.f_2
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.PicturesOfUserEntitydata

/**
 * The grid of a user's pictures; a tap hands the picture to [onPictureClick].
 */
class PhotosAdapter(
    private val onPictureClick: (Any?) -> Any?
) : ListAdapter<PicturesOfUserEntitydata, PhotosAdapter.PhotoViewHolder>(DIFF) {

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws when the holder is created if item_photo has no ivPhoto, instead
         * of handing back null.
         */
        val image: ImageView = view.requireViewById(R.id.ivPhoto)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false))

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val picture = getItem(position)
        f_2.H(holder.image, picture.pictureUrl, R.drawable.bg_placeholder_smile, false, true)
        // The listener is set again on every bind, so a recycled holder reports the picture it now
        // shows; the callback's return value is ignored.
        holder.itemView.setOnClickListener { onPictureClick(picture) }
    }

    private companion object {
        /** Pictures are the same when their ids match, and unchanged when all their fields match. */
        val DIFF = object : DiffUtil.ItemCallback<PicturesOfUserEntitydata>() {
            override fun areItemsTheSame(oldItem: PicturesOfUserEntitydata, newItem: PicturesOfUserEntitydata) =
                oldItem.idPicture == newItem.idPicture

            override fun areContentsTheSame(oldItem: PicturesOfUserEntitydata, newItem: PicturesOfUserEntitydata) =
                oldItem == newItem
        }
    }
}
