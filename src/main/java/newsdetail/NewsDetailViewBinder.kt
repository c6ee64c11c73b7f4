/*
 * Builds an object chosen by type and returns it as Any, so callers must cast the result. Type 0
 * inflates the news detail layout and wraps its footer, list and toolbar in an
 * ActivityNewsDetailBinding. Type 1 loads the rotate animation, and every other type loads the
 * alpha animation.
 */
package newsdetail

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.ui.profile.newsDetail.NewsDetailActivity
import viewbinding.ActivityNewsDetailBinding
import viewbinding.ItemViewBinding

class NewsDetailViewBinder(val activity: NewsDetailActivity, val type : Int) : Function0<Any> {
    override fun invoke(): Any {
      return  when(type){
            0->{
                // The layout is inflated with no parent and is not attached, so the binding holds
                // a detached view tree.
                val rootView = activity.layoutInflater.inflate(R.layout.activity_news_detail, null, false)
                val viewfooter = ViewBindings.findChildViewById<View>(rootView, R.id.footerView)
                // Each required child is looked up by id, and a missing one throws a
                // NullPointerException that names the resource.
                val views =
                    viewfooter ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.footerView)}")
                val footerView = ItemViewBinding.bindComment(views)

                val lists = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.list)
                val list =
                    lists ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.list)}")

                val rootViews = rootView
                val root = rootViews!!

                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootViews, R.id.toolbar)
                val tool =
                    toolbar
                        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.toolbar)}")
                // Casting root to LinearLayout throws ClassCastException if the layout's top view
                // is of another type, and the same view is passed as both root and parent.
                ActivityNewsDetailBinding(
                    root as LinearLayout,
                    footerView = footerView,
                    list = list,
                    parent = root,
                    toolBar = tool
                )
            }
            1->{
                // Within this branch type is always 1, so the rotate animation is the one chosen.
                if (type == 1) {
                    AnimationUtils.loadAnimation(activity.applicationContext, R.anim.rotate)
                } else {
                    AnimationUtils.loadAnimation(
                        activity.applicationContext,
                        R.anim.alpha_animation
                    )
                }
            }
            else->{
                 // Here type is never 1, so alpha_animation is loaded, for example for type 2 or
                 // -1.
                 if (type == 1) {
                     AnimationUtils.loadAnimation(activity.applicationContext, R.anim.rotate)
                 } else {
                     AnimationUtils.loadAnimation(
                         activity.applicationContext, R.anim.alpha_animation
                     )
                 }
            }
        }
    }
}
