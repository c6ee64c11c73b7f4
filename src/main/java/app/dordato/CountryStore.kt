package app.dordato

import com.dalvinor.nornevio.ui.start.SelectCountryActivity

/**
 * Called by the country list each time its selection changes: the country screen's confirm button
 * is enabled only while a country is picked.
 */
class CountryStore(private val activity: SelectCountryActivity) : () -> Unit {
    override fun invoke() {
        activity.onSelectionChanged()
    }
}
