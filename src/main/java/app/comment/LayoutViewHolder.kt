package app.comment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row whose layout shows fixed content: nothing is bound to it. */
class LayoutViewHolder(view: View) : RecyclerView.ViewHolder(view)
