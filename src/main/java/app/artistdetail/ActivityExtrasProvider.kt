/*
 * Supplies ViewModel creation extras as a function object: invoking it returns the held activity's
 * defaultViewModelCreationExtras, whatever value kind holds.
 */
package app.artistdetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
    val activity: ComponentActivity,
    val kind: Int
) : () -> androidx.lifecycle.viewmodel.CreationExtras {

    // Every kind yields the activity's default extras.
    fun extras(): CreationExtras {
        return when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> {
                activity.defaultViewModelCreationExtras
            }
            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Makes the instance usable directly as a () -> CreationExtras producer, and each call reads
     * the activity's extras afresh.
     */
    override fun invoke(): CreationExtras = extras()
}
