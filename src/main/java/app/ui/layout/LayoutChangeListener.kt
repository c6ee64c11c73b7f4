package app.ui.layout

import android.view.View
import app.ui.adapters.NewsDetailViewHolder
import viewbinding.NewsItemBinding

/**
 * Makes the news picture square once it has been laid out: its height becomes its measured width.
 * It runs once and then removes itself.
 */
class LayoutChangeListener(
    private val binding: NewsItemBinding,
    private val holder: NewsDetailViewHolder,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        val ivNews = binding.ivNews
        ivNews.layoutParams.height = ivNews.width
        ivNews.requestLayout()
    }
}
