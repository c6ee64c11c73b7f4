package app.ui.photosevent

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import viewbinding.ProfileCardBinding

/**
 * The pictures card of the photos tab (the placeholder layout bound by ProfileCardBinding) with
 * its views in their own types.
 */
class PhotosCard(binding: ProfileCardBinding) {
    val progressBar: View = binding.progressBar as View
    val titleView: TextView = binding.titleView as TextView
    val recyclerView: RecyclerView = binding.recyclerView as RecyclerView
    val imageView: View = binding.imageView
}
