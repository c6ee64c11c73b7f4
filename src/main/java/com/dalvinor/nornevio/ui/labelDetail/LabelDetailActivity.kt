/*
 * Shows a label's logo, name and HTML description. onCreate picks the source in priority order: a
 * JSON LabelEntity in EXTRA_LABEL shown directly, then an id from EXTRA_LABEL_ID, then the last
 * path segment of the intent data. The id paths go through loadLabel, which stores the id in the
 * root view's tag, shows loading and launches LabelLoader in lifecycleScope. onNewIntent compares
 * against that tag to skip reloading the label already shown.
 */
package com.dalvinor.nornevio.ui.labelDetail

import android.content.Intent
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.dalvinor.nornevio.data.entities.LabelEntity
import kotlinx.coroutines.launch
import viewbinding.LabelDetailBinding
import app.labeldetail.LabelLoader
import app.ui.widgets.HtmlImageGetter
import app.belnonia.holders.BaseBottomSheetActivity

/**
 * LabelDetail Activity
 *
 */
class LabelDetailActivity : BaseBottomSheetActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    val bindingLazy = lazy { LabelDetailBinding.inflate(layoutInflater) }
    val binding: LabelDetailBinding
        get() = bindingLazy.value as LabelDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        when {
            // The first matching branch wins, so an intent carrying both extras uses EXTRA_LABEL.
            intent?.hasExtra("EXTRA_LABEL") == true -> {
                val src = intent.getStringExtra("EXTRA_LABEL")
                // Gson gives null for null input, and the let then leaves the screen unfilled.
                val label = Gson().fromJson(src, LabelEntity::class.java) as LabelEntity?
                label?.let {
                    showLabel(it)
                }
            }
            intent?.hasExtra("EXTRA_LABEL_ID") == true -> {
                val id = intent.getStringExtra("EXTRA_LABEL_ID")
                if (id != null) {
                    loadLabel(id)
                }
            }
            intent?.data != null -> {
                // A data path ending in /42 yields the id "42".
                val id = intent.data?.lastPathSegment
                if (id != null) {
                    loadLabel(id)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val id = intent?.data?.lastPathSegment
        // The same id as the current tag is ignored; a different one dismisses any open bottom
        // sheet and loads the new label.
        if (id != null && id != binding.root.tag) {
            bottomSheet?.dismiss()
            loadLabel(id)
        }
    }

    fun loadLabel(id: String) {
        // Set before loading starts, so a quick onNewIntent with the same id is skipped.
        binding.root.tag = id
        showLoading(null)
        lifecycleScope.launch { LabelLoader(id, this@LabelDetailActivity).load() }
    }

    fun showLabel(label: LabelEntity) {
        com.bumptech.glide.f_2.G(binding.ivLabel, label.logo)
        binding.tvTitle.text = label.name
        // A null description becomes an empty string; HtmlImageGetter, bound to the text view,
        // supplies images for img tags.
        binding.tvDescription.text = HtmlCompat.fromHtml(
            label.description ?: "",
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            HtmlImageGetter(binding.tvDescription),
            null
        )
    }
}
