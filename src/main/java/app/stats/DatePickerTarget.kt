package app.stats

import app.belnonia.holders.DatePickerPresenter
import com.dalvinor.nornevio.ui.main.more.stats.StatsFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import viewbinding.StatsBinding

/** Where a picked date goes: mode 0 the start of the stats range, any other mode its end. */
class DatePickerTarget(
    @JvmField val mode: Int,
    @JvmField val binding: StatsBinding,
    @JvmField val dialog: BottomSheetDialogFragment,
    @JvmField val fragment: StatsFragment,
) : DatePickerPresenter
