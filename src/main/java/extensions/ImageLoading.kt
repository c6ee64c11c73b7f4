package extensions

import android.widget.ImageView
import com.bumptech.glide.f_2

/** Loads [model] (an URL, Uri, resource id or Bitmap) with [placeholder] shown meanwhile and on error. */
fun ImageView.loadImage(model: Any?, placeholder: Int) = f_2.F(this, model, placeholder)
