/*
 * Shows one image full screen, loaded with Glide from the "image" extra that createIntent sets,
 * and closes with the exit transition when the image is tapped. The layout is inflated by hand and
 * its image view is looked up by id before being wrapped in a GoogleSignInBinding built with the
 * code 1. startPostponedEnterTransition is called right after the load is queued, not when the
 * image arrives.
 */
package com.dalvinor.nornevio.ui.preview

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.belnonia.holders.BaseBottomSheetActivity
import com.bumptech.glide.Glide
import com.dalvinor.nornevio.R
import android.content.Context
import android.content.Intent
import viewbinding.GoogleSignInBinding

class PreviewFromImageViewActivity : BaseBottomSheetActivity(){
	private lateinit var binding: GoogleSignInBinding
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Inflate the layout and bind the image view, failing when it is missing
		val view = layoutInflater.inflate(R.layout.activity_preview_image_view, null, false)
		val image = ViewBindings.findChildViewById<ImageView>(view, R.id.iv)
			?: throw NullPointerException(
				"Missing required view with ID: " + view.resources.getResourceName(R.id.iv)
			)
		// The root is cast to FrameLayout, so the cast throws if the layout's root is any other
		// view type.
		binding = GoogleSignInBinding(1, image, view as FrameLayout)
		
		setContentView(binding.asFrameLayout())
		
		applyWindowInsets(binding.asFrameLayout())
		
		val iv = binding.googleButton as ImageView
		// A null intent or a missing extra gives Glide a null model, which it handles as a failed
		// load instead of throwing.
		Glide.with(iv).load(intent?.getStringExtra("image"))
			.into(iv)
		
		startPostponedEnterTransition()
		
		// finishAfterTransition plays the exit transition, where one exists, before the activity
		// closes.
		iv.setOnClickListener {
			finishAfterTransition()
		}
	}
	
	
	companion object{
		/** Opens [image] full screen. */
		fun createIntent(context: Context, image: String?): Intent =
			Intent(context, PreviewFromImageViewActivity::class.java).putExtra("image", image)
	}
}
