/*
 * Shows one picture in a bottom-sheet screen that uses the same photo layout as the description
 * editor. onCreate reads the picture URL and user id from the intent and loads the image with
 * Glide behind a placeholder. It hooks PhotoActionListener to both the toolbar navigation, with
 * flag 0, and the first view, with flag 1, so one listener class serves both by flag.
 */
package com.dalvinor.nornevio.ui.profile.photoDetail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.google.android.material.appbar.MaterialToolbar
import androidx.activity.viewModels
import app.artistdetail.ResourceObserver
import app.belnonia.holders.BaseBottomSheetActivity
import com.bumptech.glide.Glide
import com.dalvinor.nornevio.R
import app.focus.FocusChangeListener
import app.photodetail.LegalPageViewModel2
import app.photodetail.PhotoActionListener
import viewbinding.ScreenBinding

class MyPhotoActivity : BaseBottomSheetActivity() {

    lateinit var binding: ScreenBinding
    lateinit var userPictureUrl: String
    private lateinit var userId: String
    val viewModel: LegalPageViewModel2 by viewModels()


    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenBinding.inflatePhoto(layoutInflater)
        setContentView(binding.root)

        viewModel.userSettings.observe(this, ResourceObserver(this, 24))

        val intent = intent
        // A missing extra is stored as the text "null" by Kotlin's toString on a null String.
        userPictureUrl = intent.getStringExtra("userPicture").toString()
        userId = intent.getStringExtra("userId").toString()


        (binding.placeholderView as MaterialToolbar).setNavigationOnClickListener(PhotoActionListener(this,  DEFAULT_FLAG))


        Glide.with(this)
            .load(userPictureUrl)
            .placeholder(R.drawable.bg_placeholder_smile)
            .into(binding.secondView as ImageView)

        if (binding.tvComments.childCount != 0) {
            binding.tvComments.setOnFocusChangeListener(FocusChangeListener(this, 5))
        }

        (binding.firstView as View).setOnClickListener(PhotoActionListener(this, 1))
    }

}
