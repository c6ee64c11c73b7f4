/*
 * Observes Resource values for an AboutFragment, with mode choosing the behaviour. Mode 0 shows a
 * loading state, an error message, or the artist's about text and title in the fragment's binding;
 * any other mode changes no UI. equals and hashCode go through a function reference to
 * onObservedArtist or onObservedProfile on the same fragment. As a result, two adapters built with
 * the same fragment and mode compare equal.
 */
package app.artistdetail

import com.dalvinor.nornevio.databinding.FragmentAboutBinding

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ArtistEntity
import com.dalvinor.nornevio.ui.artistDetail.AboutFragment
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class ArtistObserverAdapter(
    val artistObserverAdapter: AboutFragment, val mode: Int
) : Observer<Resource<*>>, FunctionAdapter {
    /**
     * Returns true only when the other object is both an Observer and a FunctionAdapter and both
     * build equal function references.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Builds a new one-argument reference bound to the fragment on each call. Mode 0 names
     * onObservedArtist, and every other mode value names onObservedProfile.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (mode) {
            0 -> FunctionReferenceImpl(
                1, artistObserverAdapter, AboutFragment::class.java, "onObservedArtist",
                "onObservedArtist(Lcom/dalvinor/nornevio/data/Resource;)V", 0
            )
            else -> FunctionReferenceImpl(
                1, artistObserverAdapter, AboutFragment::class.java, "onObservedProfile",
                "onObservedProfile(Lcom/dalvinor/nornevio/data/Resource;)V", 0
            )
        }
    }

    /**
     * Hashes the same reference that equals compares, so equal adapters get equal hash codes.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Resource<*>) {
        when (mode) {
            0 -> {
                val defaultMode = AboutFragment.DEFAULT_MODE
                // Each UI step goes through the fragment's visibilityController and is skipped
                // silently when it is null.
                if (value is Resource.Loading) {
                    val visibilityController = artistObserverAdapter.visibilityController
                    if (visibilityController != null) {
                        visibilityController.setLoading(true)
                    }
                } else if (value is Resource.Success) {
                    var fragment: String? = null
                    val artist = value.data as ArtistEntity?

                    val message: CharSequence?
                    val abstractDescription = (value.data as ArtistEntity?)?.aboutDescription

                    // Prefers aboutDescription. When it is null or empty, falls back to the
                    // biography description parsed as legacy HTML. For example, aboutDescription
                    // "" with description "<b>Hi</b>" yields the styled text "Hi", and a missing
                    // biography yields "".
                    if (abstractDescription == null || abstractDescription.isEmpty()) {
                        val abstractBio: String = artist?.biography?.description ?: ""
                        message = HtmlCompat.fromHtml(abstractBio, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    } else {
                        message = artist?.aboutDescription
                    }
                    // An empty result shows the empty_biography string and returns early, so
                    // loading is not switched off and the title and text views are left unchanged.
                    if (message == null || message.isEmpty()) {
                        val visibilityController = artistObserverAdapter.visibilityController
                        if (visibilityController != null) {
                            visibilityController.showMessage(
                                artistObserverAdapter.getString(R.string.empty_biography),
                                null
                            )
                        }
                        return
                    }
                    val visibilityController = artistObserverAdapter.visibilityController
                    if (visibilityController != null) {
                        visibilityController.setLoading(false)
                    }
                    fragment = artist?.biography?.title
                    // The title view is shown with the biography title only when that title is
                    // non-empty, and is set to GONE otherwise.
                    if (!fragment.isNullOrEmpty()) {
                        // binding!! throws if the fragment's binding is null when a Success
                        // arrives.
                        val title = artistObserverAdapter.binding!!.tvTitle as TextView
                        title.text = fragment
                        title.visibility = View.VISIBLE
                    } else {
                        (artistObserverAdapter.binding!!.tvTitle as TextView).visibility = View.GONE
                    }
                    (artistObserverAdapter.binding!!.thirdView as TextView).text = message ?: ""
                } else if (value is Resource.Error) {
                    val visibilityController = artistObserverAdapter.visibilityController
                    if (visibilityController != null) {
                        // errorType!! throws if an Error carries no type; otherwise its message is
                        // resolved against the fragment's context.
                        visibilityController.showMessage(
                            value.errorType!!.toMessage(artistObserverAdapter.requireContext()),
                            null
                        )
                    }
                }
            }
            else -> {
                val defaultMode = AboutFragment.DEFAULT_MODE
                if (value !is Resource.Loading && value !is Resource.Success) {
                    val isError = value is Resource.Error
                }
            }
        }
    }
}
