package com.dalvinor.nornevio.ui.start.addDni

import android.os.Bundle
import androidx.activity.viewModels
import app.belnonia.holders.BaseBottomSheetActivity
import app.observers.ObserverAdapter
import dni.AddDniClickListener
import dni.AddDniViewModel
import viewbinding.ToolbarFormBinding

class AddDniActivity : BaseBottomSheetActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate, so layoutInflater is ready by
     * then.
     */
    val binding by lazy { ToolbarFormBinding.inflate(layoutInflater) }
    val viewModel: AddDniViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(AddDniClickListener(this, 0))
        binding.button.setOnClickListener(AddDniClickListener(this, 1))
        viewModel.dniResult.observe(this, ObserverAdapter(this, 6))
    }
}
