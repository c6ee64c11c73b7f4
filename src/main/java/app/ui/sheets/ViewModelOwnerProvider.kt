/*
 * Calls a provider function and converts its result by a fixed index: 0 to 9 cast it to a
 * ViewModelStoreOwner, 10 and 11 unwrap or copy it, higher values cast it to a List.
 */
package app.ui.sheets

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException
import rd.a_2
import rd.m_2

class ViewModelOwnerProvider(
        private val provider: () -> Any?,
        private val index: Int
) : () -> Any? {

    override fun invoke(): Any {
        return when (index) {
            0 -> invokeOwner()
            1 -> invokeOwner()
            2 -> invokeOwner()
            3 -> invokeOwner()
            4 -> invokeOwner()
            5 -> invokeOwner()
            6 -> invokeOwner()
            7 -> invokeOwner()
            8 -> invokeOwner()
            9 -> invokeOwner()
            // The result must be an m_2; if it is also an a_2, h() is returned instead.
            10 -> (provider.invoke() as m_2).let { owner ->
                if (owner is a_2) owner.h() else owner
            }
            // toList builds a new List, so later changes to the source are not reflected.
            11 -> (provider.invoke() as Iterable<*>).toList()
            else -> try {
                provider.invoke() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any>()
            }
        }
    }

    /**
     * Every branch applies the same cast; a result that is not a ViewModelStoreOwner throws
     * ClassCastException.
     */
    fun invokeOwner(): ViewModelStoreOwner = when (index) {
        0 -> provider.invoke() as ViewModelStoreOwner
        1 -> provider.invoke() as ViewModelStoreOwner
        2 -> provider.invoke() as ViewModelStoreOwner
        3 -> provider.invoke() as ViewModelStoreOwner
        4 -> provider.invoke() as ViewModelStoreOwner
        5 -> provider.invoke() as ViewModelStoreOwner
        6 -> provider.invoke() as ViewModelStoreOwner
        7 -> provider.invoke() as ViewModelStoreOwner
        8 -> provider.invoke() as ViewModelStoreOwner
        else -> provider.invoke() as ViewModelStoreOwner
    }
}
