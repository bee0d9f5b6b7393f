/*
 * A city search screen that sends each edit of the search field to a shared filter view model and
 * lists the autocomplete results it publishes. setupViews creates the adapter, hooks up the text
 * watcher and close button, then registers observers. Query updates reach the adapter, and result
 * lists are handed to it through updateCities. An applied-filters event and a no-changes event
 * both make the same navigator call. The adapter must be assigned before any observer runs.
 */
package com.cyvator.xpass.screens.filter

import app.search.AutocompleteAdapter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import base.viewBinding
import com.myperformanceiq.yogasix.R
import databinding.XpassFragmentCitySearchBinding
import app.di.ViewModelFactory
import kotlinx.coroutines.MainScope
import app.xpass.models.XpassSearchAutocompleteModel
import app.location.AppNavigator
import app.ui.CommonActionListener
import screens.filter.FilterViewModel

class XpassCitySearchFragment(
    viewModelFactory: ViewModelFactory<FilterViewModel>
) : BaseFragment(
    R.layout.xpass_fragment_city_search
) {
    private val viewModel by viewModels<FilterViewModel> { viewModelFactory }
    private val viewBinding by viewBinding(XpassFragmentCitySearchBinding::bind)
    /**
     * Assigned in setupViews before the observers that read it are registered, so an early access
     * would throw.
     */
    private lateinit var rvAutocompleteAdapter: AutocompleteAdapter


    override fun setupViews() {
        // The adapter receives the fragment's lifecycleScope lazily through a lambda rather than
        // as a captured value.
        rvAutocompleteAdapter =  AutocompleteAdapter(viewModel) { lifecycleScope }
        viewBinding.viewAutocomplete.rvAutocomplete.adapter = rvAutocompleteAdapter

        viewBinding.viewHeader.ivSearch.requestFocus()
        viewModel.refresh()
        viewBinding.viewAutocomplete.rvAutocomplete.visibility = View.VISIBLE
        viewBinding.viewHeader.ivSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is ignored, but every other text, including empty text, is
                // forwarded on each change.
                s?.toString()?.let {
                    viewModel.onAutocompleteInput(it)
                }
            }
        })

        viewBinding.btnClose.setOnClickListener(
            CommonActionListener(
                500L,
                scope = viewBinding.btnClose.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            ) {
                viewModel.revertFilters()

            }
        )

        // Any loadingState emission, whatever its value, triggers applyFilters.
        viewModel.loadingState.observeWith(viewLifecycleOwner) {
            viewModel.applyFilters()
        }

        viewModel.autocompleteQuery.observeWith(viewLifecycleOwner) {
            rvAutocompleteAdapter?.setQuery(it)
        }
        viewModel.autocompleteResults.observeWith(viewLifecycleOwner) {
            updateCities(it)
        }
        viewModel.appliedFilters.observeWith(viewLifecycleOwner) {
            AppNavigator.shared.current().open(this)
        }
        viewModel.noChangesEvent.observeWith(viewLifecycleOwner) {
            AppNavigator.shared.current().open(this)
        }
    }

    /**
     * Each emission passes the whole result list to the adapter.
     */
    private fun updateCities(list : List<XpassSearchAutocompleteModel>) {
        rvAutocompleteAdapter.setItems(list)
    }

}
