/*
 * Edits a picture's description in a bottom-sheet screen. onCreate inflates the photo layout and
 * reads the picture URL, user id, picture id and current description from the launching intent. It
 * prefills the text field with that description and loads the image with Glide behind a
 * placeholder. It then hangs listeners built from this activity on the toolbar, the text layout
 * and the first view, and the first view's dispatcher also receives the edit field.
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
import com.google.android.material.textfield.TextInputEditText
import com.dalvinor.nornevio.R
import app.focus.FocusChangeListener
import app.nornevio.main.ClickDispatcher
import app.photodetail.LegalPageViewModel
import app.photodetail.EditDescClickListener
import viewbinding.ScreenBinding

class EditDescPhotoActivity : BaseBottomSheetActivity() {

    private lateinit var userPictureUrl: String
    lateinit var pictureId: String
    val viewModel: LegalPageViewModel by viewModels()
    private lateinit var binding: ScreenBinding


    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenBinding.inflatePhoto(layoutInflater)
        setContentView(binding.root)

        val edtPicDesc = binding.tvComments.editText as TextInputEditText

        viewModel.userSettings.observe(this, ResourceObserver(this, 23))


        val intent = intent
        // A missing extra becomes the text "null" through Kotlin's toString on a null String, so
        // the lateinit fields are always set here; the prefilled description behaves the same way.
        userPictureUrl = intent.getStringExtra("userPicture").toString()
        val userId = intent.getStringExtra("userId").toString()
        pictureId = intent.getStringExtra("picture_id").toString()
        val pictureDesc = intent.getStringExtra("pictureDesc")
        edtPicDesc.setText(pictureDesc.toString())



        (binding.placeholderView as MaterialToolbar).setNavigationOnClickListener(EditDescClickListener(this,  DEFAULT_FLAG))

        Glide.with(this)
            .load(userPictureUrl)
            .placeholder(R.drawable.bg_placeholder_smile)
            .into(binding.secondView as ImageView)

        // Only a text layout that already holds children gets the focus listener.
        if (binding.tvComments.childCount != 0) {
            binding.tvComments.setOnFocusChangeListener(FocusChangeListener(this, 4))
        }


        (binding.firstView as View).setOnClickListener(ClickDispatcher(7, edtPicDesc, this))
    }
}
