/*
 * Feeds a RecyclerView from a mixed list in which String entries render as key headers and every
 * other entry as an artist row. getItemViewType gives 0 for strings and 1 otherwise.
 * onCreateViewHolder maps that type to a holder and hands the three favourite callbacks only to
 * artist holders. onBindViewHolder casts the item back according to the holder's class.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.belnonia.holders.BaseViewHolder
import com.dalvinor.nornevio.data.entities.ArtistEntity

class MixedListAdapter(
    val list: List<Any>,
    private val onSelectFav: Function2<Any?, Any?, Any?>,
    private val isFav: Function1<Int, Boolean>,
    private val canFav: Function0<Boolean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for non-string entries; the key type is the literal 0 used in the methods below,
     * so both must stay distinct.
     */
    private val entityViewType = 1

    override fun getItemCount(): Int = list.size

    // Strings are shown as section keys, everything else as artists
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is String) {
            0
        } else entityViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return if (viewType == 0) {
            ColoredKeyViewHolder.inflate(parent)
        } else {
            ArtistViewHolder2.inflate(parent, onSelectFav, isFav, canFav)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ColoredKeyViewHolder) {
            holder.bindKey(list[position] as String)
        } else if (holder is ArtistViewHolder2) {
            // Any non-string entry must be an ArtistEntity, or this cast throws ClassCastException
            // at bind time.
            holder.bindArtist(list[position] as ArtistEntity)
        }
    }
}
