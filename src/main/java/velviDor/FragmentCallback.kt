/*
 * Runs one refresh on a VelviDorFragment chosen by kind: 0 updates its info, and any other kind
 * reloads the events for its spinner.
 */
package velviDor

import com.dalvinor.nornevio.ui.main.more.velviDor.VelviDorFragment

class FragmentCallback(
    private val fragment: VelviDorFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> fragment.updateInfo()
            1 -> fragment.loadEventsForSpinner()
            else -> fragment.loadEventsForSpinner()
        }
    }
}
