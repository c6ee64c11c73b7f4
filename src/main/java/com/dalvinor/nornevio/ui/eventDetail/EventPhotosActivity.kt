package com.dalvinor.nornevio.ui.eventDetail

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.belnonia.holders.BaseBottomSheetActivity
import app.detail.EventPictureListType
import app.nornevio.callbacks.MultiActionCallback
import app.ui.adapters.MultiViewAdapter
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.EventPictureEntity
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import viewbinding.ScreenBinding

/**
 * The pictures of an event (the "pictures" extra, a JSON list) in a grid; a tapped picture opens
 * EventPhotoActivity (MultiActionCallback kind 12).
 */
class EventPhotosActivity : BaseBottomSheetActivity() {

    private var binding: ScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScreenBinding.bindPlaceholder(layoutInflater.inflate(R.layout.activity_rv_with_placeholder, null, false))
        setContentView(binding!!.linearContainer)

        (binding!!.placeholderView as MaterialToolbar).apply {
            setTitle(R.string.photos)
            setNavigationOnClickListener { finish() }
        }

        // A missing extra gives an empty grid.
        val pictures: List<EventPictureEntity> =
            Gson().fromJson(intent?.getStringExtra("pictures"), EventPictureListType().type) ?: emptyList()

        (binding!!.thirdView as RecyclerView).apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            adapter = MultiViewAdapter(pictures, MultiActionCallback(12, this@EventPhotosActivity), 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the inflated views are not held after destroy.
        binding = null
    }

    companion object {
        const val SPAN_COUNT = 3
    }
}
