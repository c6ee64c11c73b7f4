/*
 * Shows the countries in a list and lets one be picked. onCreate wires the views, starts with
 * confirm disabled, observes the view model's status and then asks for a refresh. Each status goes
 * to showCountries, which shows loading, builds a fresh adapter on success, or shows a warning on
 * error. onSelectionChanged enables confirm only while the selection is not empty.
 */
package com.dalvinor.nornevio.ui.start

import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import android.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.belnonia.holders.BaseBottomSheetActivity
import app.chat.SearchQueryListener
import app.dordato.CountryStore
import app.dordato.ProfileViewModel
import app.dordato.SelectCountryClickListener
import app.observers.ObserverAdapter
import app.ui.adapters.CountrySelectAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.CountryEntity

/**
 * Lets the artist pick one country. The list comes from the server (ProfileViewModel.refreshProfile
 * posts the countries to statusLiveData); confirming returns the picked country as "arg_country".
 */
class SelectCountryActivity : BaseBottomSheetActivity() {

    companion object {
        const val DEFAULT_VALUE = 0

        /** Shows the countries again (the search box's listener). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleCountries(activity: SelectCountryActivity, resource: Resource<*>) =
            activity.showCountries(resource as Resource<List<CountryEntity>>)
    }

    val viewModel: ProfileViewModel by viewModels()

    /**
     * Public field that stays null until the first successful load and is replaced on each later
     * success.
     */
    @JvmField
    var adapter: CountrySelectAdapter? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var confirmButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_country)
        recyclerView = requireViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        confirmButton = requireViewById(R.id.btnConfirm)
        // Stays disabled until onSelectionChanged finds a picked country.
        confirmButton.isEnabled = false
        requireViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(SelectCountryClickListener(this, 0))
        confirmButton.setOnClickListener(SelectCountryClickListener(this, 1))
        requireViewById<SearchView>(R.id.searchView).setOnQueryTextListener(SearchQueryListener(this, 9))
        // The observer is registered before the refresh is asked for, so the statuses the refresh
        // posts reach showCountries.
        viewModel.statusLiveData.observe(this, ObserverAdapter(this, 5))
        viewModel.refreshProfile()
    }

    /** Shows the countries (ObserverAdapter 5). */
    fun showCountries(resource: Resource<List<CountryEntity>>) {
        when (resource) {
            is Resource.Loading -> showLoading(null)
            is Resource.Success -> {
                dismissLoadingDialog()
                // Missing data becomes an empty list, so an adapter is always set. The selection
                // is then read from this new adapter, which is why the button check follows.
                adapter = CountrySelectAdapter(resource.data ?: emptyList<CountryEntity>(), CountryStore(this))
                recyclerView.adapter = adapter
                onSelectionChanged()
            }
            is Resource.Error -> {
                dismissLoadingDialog()
                // Assumes every error carries an errorType; the !! throws if it does not.
                showWarningDialog(resource.errorType!!.toMessage(this))
            }
        }
    }

    /** The confirm button works only while a country is picked. */
    fun onSelectionChanged() {
        // A null adapter, or a selection that is not a Set, counts as nothing picked. For example,
        // a set holding one country enables the button, while an empty set disables it.
        confirmButton.isEnabled = (adapter?.selection as? Set<*>)?.isNotEmpty() == true
    }
}
