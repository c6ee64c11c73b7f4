/*
 * Shows a bottom sheet asking the user to confirm removing one artist, who is passed as JSON under
 * the "ARTIST" argument. onCreateView checks the required children, binds the included artist row
 * through MultiItemBinding and keeps everything in a ScreenBinding. onViewCreated decodes the
 * artist with Gson, fills the row and wires the two buttons. Only the positive button reports
 * back, by handing the decoded artist to callback; both buttons close the sheet.
 */
package com.dalvinor.nornevio.ui.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.f_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.entities.ArtistEntity
import app.util.hide
import viewbinding.MultiItemBinding
import viewbinding.ScreenBinding

class RemoveArtistBottomSheetDialog : BottomSheetDialogFragment() {

    private var binding: ScreenBinding? = null
    /**
     * Receives the decoded ArtistEntity when the positive button is pressed; the default does
     * nothing with it.
     */
    @JvmField
    var callback: (Any?) -> Any? = { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_remove_artist, container, false)
        // Each required child is looked up in turn; the first missing one is reported
        var id = R.id.btnNegative
        val btnNegative = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnNegative)
        if (btnNegative != null) {
            id = R.id.btnPositive
            val btnPositive = ViewBindings.findChildViewById<Button>(view, R.id.btnPositive)
            if (btnPositive != null) {
                id = R.id.containerArtist
                val containerArtistView = ViewBindings.findChildViewById<View>(view, R.id.containerArtist)
                if (containerArtistView != null) {
                    // The included row gets its own MultiItemBinding; onViewCreated later casts
                    // thirdView of the outer binding to that type.
                    val containerArtist = MultiItemBinding.bindTop5Artists(containerArtistView)
                    id = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                    if (tvTitle != null) {
                        // The root must be a NestedScrollView, or this cast throws
                        // ClassCastException.
                        val root = view as NestedScrollView
                        binding = ScreenBinding(root, btnNegative, btnPositive, containerArtist, tvTitle, 10)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val jsonString = Gson()
        val artistJson = arguments?.getString("ARTIST")
        // Gson returns null for a null string. A missing "ARTIST" argument therefore leaves artist
        // null, and reading artist.nameToShow below then throws.
        val artist = jsonString.fromJson(artistJson, ArtistEntity::class.java)
        val binding = binding!!

        (binding.thirdView as MultiItemBinding).apply {
            (btn as ImageButton).hide()
            (tvName as TextView).text = artist.nameToShow
            f_2.E(
                ivArtist as ImageView,
                artist.profilePicture,
                ContextCompat.getDrawable(
                    (binding.rootGroup as NestedScrollView).context,
                    R.drawable.ic_smile_profile
                ),
                resources.getDimensionPixelSize(R.dimen.stroke_width_artist),
                Color.BLACK
            )

        }

        (binding.secondView as Button).setOnClickListener {
            // callback runs before dismiss, so the host receives the artist while the sheet is
            // still attached.
            callback(artist)
            dismiss()
        }

        (binding.firstView as MaterialButton).setOnClickListener {
            // The negative button only closes the sheet, and callback is not called.
            dismiss()
        }
    }

    companion object {
        /** The zero the confirm button's click router reads when it starts. */
        const val DEFAULT_VALUE = 0
    }
}
