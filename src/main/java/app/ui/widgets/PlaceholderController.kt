package app.ui.widgets

import android.view.View
import com.dalvinor.nornevio.data.Resource
import viewbinding.PlaceholderBinding

/**
 * Switches a screen between its content views and the shared placeholder (progress bar, or an
 * image with a message and a retry button). The content views are hidden while the placeholder
 * shows and shown again when it goes.
 */
class PlaceholderController(
    private val view: PlaceholderBinding,
    private val targetsToHide: Array<View>
) {
    constructor(view: PlaceholderBinding) : this(view, arrayOf<View>())
    /** The form the list screens build: the third argument is not read. */
    constructor(view: PlaceholderBinding, targetsToHide: Array<View>, unused: Any?) : this(view, targetsToHide)
    constructor(view: PlaceholderBinding, first: View) : this(view, arrayOf(first))
    constructor(view: PlaceholderBinding, first: View, second: View) : this(view, arrayOf(first, second))
    constructor(view: PlaceholderBinding, first: View, second: View, third: View) :
        this(view, arrayOf(first, second, third))
    constructor(view: PlaceholderBinding, first: View, second: View, third: View, fourth: View) :
        this(view, arrayOf(first, second, third, fourth))
    constructor(view: PlaceholderBinding, first: View, second: View, third: View, fourth: View, fifth: View) :
        this(view, arrayOf(first, second, third, fourth, fifth))

    /** Shows the progress bar in place of the content, or the content again. */
    fun setLoading(loading: Boolean) {
        if (loading) {
            view.placeholderTitle.visibility = View.GONE
            view.placeholderImage.visibility = View.GONE
            view.retryButton.visibility = View.GONE
            view.loadingBar.visibility = View.VISIBLE
            showPlaceholder(true)
        } else {
            view.loadingBar.visibility = View.GONE
            showPlaceholder(false)
        }
    }

    /**
     * Shows [message] in place of the content; with [retry] the retry button is offered and,
     * when pressed, runs it.
     */
    @JvmOverloads
    fun showMessage(message: String?, retry: (() -> Unit)? = null) {
        view.loadingBar.visibility = View.GONE
        view.placeholderTitle.text = message
        view.placeholderTitle.visibility = View.VISIBLE
        view.placeholderImage.visibility = View.VISIBLE
        if (retry != null) {
            view.retryButton.visibility = View.VISIBLE
            view.retryButton.setOnClickListener { retry() }
        } else {
            view.retryButton.visibility = View.GONE
            view.retryButton.setOnClickListener(null)
        }
        showPlaceholder(true)
    }

    /** Same as [showMessage]: the list screens' name for an error or empty result. */
    fun setError(message: String?, retry: (() -> Unit)?) = showMessage(message, retry)

    /** Shows the content again in place of the placeholder. */
    fun setContent() = setLoading(false)

    /** Same as [setLoading]: the seller's events tab's name for it. */
    fun hideShowLoading(loading: Boolean) = setLoading(loading)

    /** Shows the state of a load: progress while loading, the error's message, or the content. */
    fun show(resource: Resource<*>?) {
        when (resource) {
            is Resource.Loading -> setLoading(true)
            is Resource.Error -> showMessage(resource.errorType?.toMessage(view.rootView.context))
            else -> setLoading(false)
        }
    }

    private fun showPlaceholder(visible: Boolean) {
        view.rootView.visibility = if (visible) View.VISIBLE else View.GONE
        val contentVisibility = if (visible) View.GONE else View.VISIBLE
        for (target in targetsToHide) target.visibility = contentVisibility
    }
}
