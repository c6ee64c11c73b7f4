/*
 * Shows the server's labels as a multiple-choice list and returns the checked ones as JSON. The
 * preselected labels are read from the intent first. A coroutine then fetches the labels behind a
 * loading dialog and, on success, builds the adapter and checks each label whose id is among the
 * preselected ones. Confirm maps the checked rows back to labels by position.
 */
package com.dalvinor.nornevio.ui.start

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import app.belnonia.holders.BaseBottomSheetActivity
import app.dordato.SelectLabelsClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.LabelEntity
import com.dalvinor.nornevio.data.remote.NornevioNetwork
import kotlinx.coroutines.launch

/**
 * Lets the artist pick the labels they work with. It starts with the labels sent as "preselected"
 * checked and returns the checked ones under the same key.
 */
class SelectLabelsActivity : BaseBottomSheetActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Empty until the fetch succeeds, so confirming earlier returns an empty JSON array.
     */
    private var labels: List<LabelEntity> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_labels)
        val list = requireViewById<ListView>(R.id.listLabels)
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        requireViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(SelectLabelsClickListener(this, 1))
        // Gson gives null for a missing extra, and orEmpty below treats that as nothing
        // preselected.
        val preselected: List<LabelEntity>? = Gson().fromJson(
            intent.getStringExtra("preselected"),
            object : TypeToken<List<LabelEntity>?>() {}.type
        )
        requireViewById<Button>(R.id.btnConfirm).setOnClickListener {
            // Row indices match labels because the adapter is built from labels in the same order.
            val checked = labels.filterIndexed { index, _ -> list.isItemChecked(index) }
            setResult(Activity.RESULT_OK, Intent().putExtra("preselected", Gson().toJson(checked)))
            finish()
        }
        showLoading(null)
        lifecycleScope.launch {
            val result = NornevioNetwork.nornevio.getLabels()
            // Dismissed before the branch so the dialog closes on both outcomes.
            dismissLoadingDialog()
            if (result is Resource.Success) {
                labels = result.data.orEmpty()
                list.adapter = ArrayAdapter(this@SelectLabelsActivity, android.R.layout.simple_list_item_multiple_choice, labels.map { it.name })
                // Labels are matched by id. With labels a, b, c and preselected ids {a, c}, rows 0
                // and 2 get checked.
                val ids = preselected.orEmpty().map { it.id }.toSet()
                labels.forEachIndexed { index, label -> list.setItemChecked(index, label.id in ids) }
            } else {
                showWarningDialog(result.errorType!!.toMessage(this@SelectLabelsActivity))
            }
        }
    }
}
