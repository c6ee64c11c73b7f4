/*
 * Lets the user pick top artists from a searchable three-column grid. onCreate sets the content
 * view from a lazily built binding and wires the back handling, toolbar, search field and cancel
 * and save buttons. It then observes the view model's artists and favourite results and runs an
 * empty search so that the first list arrives. The adapter field and the selectedArtists list are
 * public fields, so the callback and observer objects that receive this activity can read and
 * change them.
 */
package com.dalvinor.nornevio.ui.profile.selectTopArtist

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.ui.selectartist.ActivityCallbacks
import app.ui.selectartist.ArtistSelectClickListener
import app.ui.selectartist.ArtistSelectObserver
import app.ui.selectartist.BindingFactoryLambda
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.selectartist.ArtistViewModel
import app.ui.widgets.PlaceholderController
import viewbinding.SelectTopFiveBinding

class SelectTopArtistActivity : AppCompatActivity() {
    companion object {
        /**
         * Opens the top-five picker with [selected] preselected: their ids travel under
         * "extra_prevs_fav", which the artists observer reads on the first result.
         */
        @JvmStatic
        fun newIntent(context: android.content.Context, selected: List<com.dalvinor.nornevio.data.entities.ArtistEntity>): android.content.Intent =
            android.content.Intent(context, SelectTopArtistActivity::class.java)
                .putStringArrayListExtra("extra_prevs_fav", ArrayList(selected.map { it.id }))

    }

    /**
     * Built on first access, which is the setContentView call in onCreate; the cast throws
     * ClassCastException if the factory returns another type.
     */
    val binding: SelectTopFiveBinding by lazy { BindingFactoryLambda(this, 0)() as SelectTopFiveBinding }

    val viewModel: ArtistViewModel by viewModels()

    val placeholderController: PlaceholderController by lazy {
        BindingFactoryLambda(this, 1)() as PlaceholderController
    }

    /** The list's adapter, made on the first artists result. */
    @JvmField
    var toolbarBinding: RecyclerView.Adapter<*>? = null

    /**
     * Holds the current picks and starts empty each time the activity is created.
     */
    @JvmField
    val selectedArtists = arrayListOf<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // No lifecycle owner is given, so this callback stays registered and enabled and takes
        // every back press away from the default finish; ActivityCallbacks receives the
        // OnBackPressedCallback itself as this.
        onBackPressedDispatcher.addCallback {
            ActivityCallbacks(this@SelectTopArtistActivity, 0).invoke(this)
        }

        with(binding) {
            toolbar.setNavigationOnClickListener { finish() }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Every change, including clearing the field, starts a new search; returning
                    // true marks the change as handled.
                    viewModel.search(newText)

                    return true
                }

                // Returning false leaves submit to the SearchView's default handling, since the
                // search already ran on each change.
                override fun onQueryTextSubmit(query: String?) = false
            })

            btnCancel.setOnClickListener(ArtistSelectClickListener(this@SelectTopArtistActivity, 1))
            btnSave.setOnClickListener(ArtistSelectClickListener(this@SelectTopArtistActivity, 2))

        }

        binding.rvTopFive.layoutManager = GridLayoutManager(this, 3)

        // Both results go to the same observer class, told apart by its second argument.
        viewModel.artistsResult.observe(this, ArtistSelectObserver(this, 0))
        viewModel.favouriteResult.observe(this, ArtistSelectObserver(this, 1))

        // A null query fetches the first list before the user types anything.
        viewModel.search(null)
    }
}
