package app.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Small shared pieces of the app's error messages, `toString` and `hashCode` methods: text
 * joins, the hash step of a data class, and the activity-scoped view model parts of a fragment.
 */
object ErrorThrower {

    /** [first] followed by [second]. */
    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second

    /** [first], [second] and [third] in a row. */
    @JvmStatic
    fun concat(first: String?, second: Any?, third: String?): String = first + second + third

    /** Appends [value] and [end] to [builder] and returns the whole text. */
    @JvmStatic
    fun concat(builder: StringBuilder, value: Any?, end: String?): String =
        builder.append(value).append(end).toString()

    /** One step of a data class hash: adds the hash of [value] to [hash], then multiplies. */
    @JvmStatic
    fun combineHash(value: Any?, hash: Int, multiplier: Int): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    /** Throws [error] when it is a throwable; anything else is ignored. */
    @JvmStatic
    fun throwError(error: Any?) {
        if (error is Throwable) throw error
    }

    /** The view model store of the fragment's activity. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun activityViewModelStore(fragment: Fragment, expression: String): ViewModelStore {
        val activity: Any = fragment.requireActivity()
        return (activity as ViewModelStoreOwner).viewModelStore
    }

    /** The default view model factory of the fragment's activity. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun activityFactory(fragment: Fragment, expression: String): ViewModelProvider.Factory {
        val activity: Any = fragment.requireActivity()
        return (activity as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
    }
}
