package adapters

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView
import com.dalvinor.nornevio.data.entities.LabelEntity

/**
 * The rows of the label picker's multiple-choice [list], one per label by name; [selected] are
 * the labels whose rows are checked.
 */
class LabelsAdapter(context: Context, private val list: ListView, val labels: List<LabelEntity>) :
    ArrayAdapter<String?>(context, android.R.layout.simple_list_item_multiple_choice, labels.map { it.name }) {

    val selected: List<LabelEntity>
        get() = labels.filterIndexed { index, _ -> list.isItemChecked(index) }
}
