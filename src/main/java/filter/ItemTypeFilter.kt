/*
 * Predicate that keeps only list rows whose content is a MessageItem.
 */
package filter

import items.MessageItem
import kotlin.jvm.internal.Lambda
import rows.ListRow

object ItemTypeFilter : Lambda<Boolean>(1), (ListRow) -> Boolean {
    override fun invoke(listRow: ListRow): Boolean {
        return listRow.content() is MessageItem
    }
}
