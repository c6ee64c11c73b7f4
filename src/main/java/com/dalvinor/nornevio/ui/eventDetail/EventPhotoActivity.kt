package com.dalvinor.nornevio.ui.eventDetail

import android.os.Bundle
import androidx.activity.viewModels
import app.belnonia.holders.BaseBottomSheetActivity
import app.detail.EventDetailViewModel
import app.ui.callbacks.ActivityResultDispatcher
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.EventPictureEntity
import com.dalvinor.nornevio.databinding.ActivityEventPhotoBinding
import com.google.gson.Gson
import extensions.loadImage

/**
 * One picture of an event (the "event_picture" extra, as JSON), full size. Its menu reports it:
 * the report sheet's reason goes through MultiActionCallback kind 11 to the event view model.
 */
class EventPhotoActivity : BaseBottomSheetActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModel: EventDetailViewModel by viewModels()

    /** The picture shown; null when the extra is missing, and then nothing can be reported. */
    var picture: EventPictureEntity? = null

    val binding by lazy { ActivityEventPhotoBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        picture = Gson().fromJson(intent.getStringExtra("event_picture"), EventPictureEntity::class.java)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.inflateMenu(R.menu.menu_comment)
        binding.toolbar.setOnMenuItemClickListener(ActivityResultDispatcher(this, 0))
        binding.ivPicture.loadImage(picture?.pictureUrl, R.drawable.bg_placeholder_smile)

        viewModel.resourceLiveData.observe(this) { handleReport(it) }
    }

    /** Progress while the report is sent, then the thanks or the error in a sheet. */
    fun handleReport(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> showLoading(null)
            is Resource.Success -> {
                dismissLoadingDialog()
                showWarningDialog(getString(R.string.report_sent))
            }
            is Resource.Error -> {
                dismissLoadingDialog()
                showWarningDialog(resource.errorType?.toMessage(this) ?: getString(R.string.content_error))
            }
        }
    }
}
