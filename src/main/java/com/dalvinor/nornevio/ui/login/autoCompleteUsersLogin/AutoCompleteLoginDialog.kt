/*
 * Shows a bottom sheet that lists entries read from a bundled JSON resource, and tapping any entry
 * closes the sheet. The layout is inflated by hand, its recycler is found by ID and both are
 * wrapped in a binding. The raw JSON is then parsed with Gson, using the type from
 * ArtistListTypeToken, and handed to MultiViewAdapter2.
 */
package com.dalvinor.nornevio.ui.login.autoCompleteUsersLogin

import app.ui.adapters.MultiViewAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.dalvinor.nornevio.R
import java.lang.reflect.Type
import app.artist.types.ArtistListTypeToken
import viewbinding.RecyclerLayoutBinding

class AutoCompleteLoginDialog : BottomSheetDialogFragment() {

    private lateinit var binding: RecyclerLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_auto_complete_login, container, false)
        // If the layout lacks this ID, the dialog fails here with the resource name instead of
        // failing later.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.listUserAutoComplete)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.listUserAutoComplete)
            )
        // The cast requires the layout root to be a ConstraintLayout, or it throws
        // ClassCastException.
        binding = RecyclerLayoutBinding(view as ConstraintLayout, recyclerView, 0)

        val listType: Type = ArtistListTypeToken().type
        val gson    = Gson()
        // `use` closes the reader even if readText throws. The file is re-read every time the view
        // is created.
        val json    = resources.openRawResource(R.raw.auto_complete_users_login).bufferedReader().use { it.readText() }
        // Gson takes the element type from listType at runtime; List<Any> only satisfies the
        // compiler.
        val list    = gson.fromJson<List<Any>>(json, listType)

        // The click lambda ignores all three arguments, so any item tap dismisses the sheet.
        binding.recyclerView.adapter = MultiViewAdapter2(list, null) { _, _, _ -> dismiss() }

        return binding.layout
    }
}
