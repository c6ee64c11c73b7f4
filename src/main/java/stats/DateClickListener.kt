package stats

import android.view.View
import androidx.core.os.bundleOf
import app.stats.DatePickerTarget
import com.dalvinor.nornevio.ui.base.AppDatePickerBottomSheetDialog
import com.dalvinor.nornevio.ui.main.more.stats.StatsFragment
import viewbinding.StatsBinding

/**
 * Opens the date picker for one end of the stats range. Built with the earliest date first it
 * picks the start (from that date up to the current end); built with the fragment first it picks
 * the end (from the current start up to now).
 */
class DateClickListener private constructor(
    private val fragment: StatsFragment,
    private val minTime: Long,
    private val binding: StatsBinding,
    private val mode: Int,
) : View.OnClickListener {

    constructor(minTime: Long, fragment: StatsFragment, binding: StatsBinding) : this(fragment, minTime, binding, 0)

    constructor(fragment: StatsFragment, minTime: Long, binding: StatsBinding) : this(fragment, minTime, binding, 1)

    override fun onClick(view: View) {
        val dialog = AppDatePickerBottomSheetDialog()
        dialog.arguments = if (mode == 0) {
            bundleOf("from" to minTime, "to" to fragment.endMillis, "current" to fragment.startMillis)
        } else {
            bundleOf("from" to fragment.startMillis, "to" to System.currentTimeMillis(), "current" to fragment.endMillis)
        }
        dialog.presenter = DatePickerTarget(mode, binding, dialog, fragment)
        dialog.show(fragment.childFragmentManager, null)
    }
}
