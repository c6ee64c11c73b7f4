/*
 * Maps a list row to text through the row's own toString.
 */
package app.flow.mapping

import rows.ListRowBase

internal object ItemStringMapper : (ListRowBase) -> String {
    override fun invoke(row: ListRowBase) = row.toString()
}
