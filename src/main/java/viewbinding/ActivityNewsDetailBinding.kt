package viewbinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar

/**
 * Binding for activity_news_detail.xml as NewsDetailViewBinder builds it: the comment bar bound
 * through ItemViewBinding.bindComment, the list and the toolbar. parent is the same root
 * LinearLayout, kept under a second name.
 */
class ActivityNewsDetailBinding(
    root: LinearLayout,
    val footerView: ItemViewBinding,
    val list: RecyclerView,
    val parent: LinearLayout,
    val toolBar: MaterialToolbar,
) : ViewBinding {

    private val rootView: LinearLayout = root

    override fun getRoot(): LinearLayout = rootView
}
