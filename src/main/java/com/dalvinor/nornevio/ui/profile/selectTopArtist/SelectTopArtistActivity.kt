package com.dalvinor.nornevio.ui.profile.selectTopArtist

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.selectartist.ArtistViewModel
import app.ui.widgets.PlaceholderController
import viewbinding.SelectTopArtistBinding

class SelectTopArtistActivity : AppCompatActivity() {
    companion object {

    }

    /**
     * Lazy so that setContentView and placeholderController share the one inflated binding.
     */
    val binding: SelectTopArtistBinding by lazy { SelectTopArtistBinding.inflate(layoutInflater) }

    val viewModel: ArtistViewModel by viewModels()

    val placeholderController: PlaceholderController by lazy {
        PlaceholderController(binding.partialPlaceholder, binding.list)
    }

    val selectedArtists = arrayListOf<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback {
            finish()
        }

        with(binding) {
            toolbar.setNavigationOnClickListener { finish() }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    viewModel.search(newText)

                    return true
                }

                // Returning false leaves submit to SearchView, since searching already runs on
                // every text change.
                override fun onQueryTextSubmit(query: String?) = false
            })

            buttonA.setOnClickListener { viewModel.sortOrder = SortArtistType.ALPHABETICAL_A_TO_Z }
            buttonB.setOnClickListener { viewModel.sortOrder = SortArtistType.ALPHABETICAL_Z_TO_A }

        }

        // Artists are laid out three per row.
        binding.list.layoutManager = GridLayoutManager(this, 3)

        // The list is replaced on each emission, so it always mirrors the cached artists and never
        // accumulates duplicates.
        viewModel.cachedArtists.observe(this) { artists ->
            selectedArtists.clear()
            selectedArtists.addAll(artists)
        }

        viewModel.artistsResult.observe(this) { result ->
            placeholderController.show(result)
        }

        // Runs a first search with no query, so the list fills before anything is typed.
        viewModel.search(null)
    }
}
