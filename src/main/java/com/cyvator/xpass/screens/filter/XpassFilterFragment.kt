/*
 * Runs a filter screen: it reads the filter parameters left by AppNavigator, gives them to
 * FilterViewModel, and shows filter sections and autocomplete suggestions through two adapters.
 * User input goes into the view model from the search field's text and focus listeners and from
 * three debounced buttons. View model LiveData comes back through the observer fields to fill the
 * adapters, set the search text and show or hide the reset button and autocomplete panel. Applying
 * filters or a no-changes event closes the screen through AppNavigator. onViewCreated sets the
 * parameters and both adapters before it registers observers, because the callbacks use those
 * adapters.
 */
package com.cyvator.xpass.screens.filter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.search.AutocompleteAdapter
import base.BaseFragment
import base.viewBinding
import com.myperformanceiq.yogasix.R
import com.cyvator.databinding.XpassFragmentFilterBinding
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import app.location.AppLogger
import app.location.AppNavigator
import app.di.ViewModelFactory
import extensions.hideKeyboard
import screens.filter.FilterSectionsAdapter
import screens.filter.FilterViewModel
import kotlinx.coroutines.MainScope
import app.xpass.models.SelectionFilter
import app.xpass.models.XpassSearchAutocompleteModel
import app.ui.CommonActionListener

class XpassFilterFragment(viewModelFactory: ViewModelFactory<FilterViewModel>) : BaseFragment(R.layout.xpass_fragment_filter) {
    /**
     * Scoped to this fragment and built by the factory passed to the constructor.
     */
    private val viewModel: FilterViewModel by viewModels { viewModelFactory }
    /**
     * Assigned in onViewCreated; any observer callback that runs before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FilterSectionsAdapter
    private lateinit var rvAutocompleteAdapter: AutocompleteAdapter

    private val viewBinding: XpassFragmentFilterBinding by viewBinding(XpassFragmentFilterBinding::bind)


    /**
     * Each observer is kept in a field bound to a method reference, so each LiveData gets one
     * stable observer instance.
     */
    private val loadViewObserver = Observer<List<SelectionFilter>>(this::onResultsLoaded)

    /**
     * The event carries no payload; only its arrival matters, and it closes the screen.
     */
    private val closeObserver = Observer<Void?>(this::onCloseRequested)

    private val visibilityObserver = Observer<Boolean>(this::onLoadingChanged)

    private val filterParamsObserver = Observer<XpassFilterParamsModel>(this::onFilterParamsChanged)

    private val autocompleteObserver = Observer<List<XpassSearchAutocompleteModel>>(this::onAutocompleteResults)

    private val headerObserver = Observer<String>(this::onSuggestionChanged)

    private val autocompleteItemObserver = Observer<XpassSearchAutocompleteModel>(this::onAutocompleteItemTapped)

    private val clearObserver = Observer<Void>(this::onClearRequested)

    private val headerTextObserver = Observer<String>(this::onHeaderTextChanged)

    /**
     * Only gaining focus starts loading; losing focus does nothing.
     */
    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            viewModel.showLoading()
        }
    }

    private fun hideKeyboard() = viewBinding.viewHeader.ivSearch.hideKeyboard()

    private fun onAutocompleteResults(list: List<XpassSearchAutocompleteModel>) =
        showAutocomplete(list)

    private fun onHeaderTextChanged(header: String) =
        setHeaderText(header)

    private fun onResultsLoaded(list: List<SelectionFilter>) {
        AppLogger.log("handleLoadView")
        adapter.submitItems(list)
    }

    /**
     * Loading true gives isIdle false, which shows the reset button and autocomplete panel; false
     * hides both.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        updateViewVisibility(!isLoading)
    }

    /**
     * setText also fires the field's TextWatcher, so displayName is sent back to
     * onAutocompleteInput.
     */
    private fun onAutocompleteItemTapped(item: XpassSearchAutocompleteModel) {
        AppLogger.log("handleTapAutocompleteViewHolder: ${item.displayName}")
        setHeaderText(item.displayName)
        hideKeyboard()
    }

    private fun onCloseRequested(v: Void?) = AppNavigator.getInstance().close(this)


    /**
     * Empty text goes through the TextWatcher too, so onAutocompleteInput receives "".
     */
    private fun onClearRequested(v: Void?) {
        setHeaderText("")
        hideKeyboard()
    }

    /**
     * The emitted model is ignored; the emission alone closes the screen.
     */
    private fun onFilterParamsChanged(model: XpassFilterParamsModel) = AppNavigator.getInstance().close(this)


    private fun onSuggestionChanged(s: String) =
        rvAutocompleteAdapter.setQuery(s)

    private fun showAutocomplete(list: List<XpassSearchAutocompleteModel>) {
        rvAutocompleteAdapter.setItems(list)
    }


    private fun setHeaderText(s: String) {
        AppLogger.log("loadHeader: $s")
        viewBinding.viewHeader.ivSearch.setText(s)
    }

    /**
     * isIdle hides the reset button and the autocomplete panel together, which keeps their
     * visibility in step.
     */
    private fun updateViewVisibility(isIdle: Boolean) {
        val binding = viewBinding
        binding.viewHeader.btnReset.visibility = if (isIdle) View.GONE else View.VISIBLE
        binding.viewAutocomplete.viewMain.visibility =
            if (isIdle) View.GONE else View.VISIBLE
    }

    override fun onViewCreated() {
        // The cast throws if the navigator result is null or of another type.
        val params = AppNavigator.getInstance()
            .getResult(this) as XpassFilterParamsModel
        viewModel.filterParams = params
        // Both adapters get the view model and a lambda that returns the fragment's
        // lifecycleScope, not the view's.
        adapter = FilterSectionsAdapter(viewModel) { lifecycleScope }
        rvAutocompleteAdapter = AutocompleteAdapter(viewModel) { lifecycleScope }
        val binding = viewBinding
        binding.rvFilter.adapter = adapter
        binding.viewAutocomplete.rvAutocomplete.adapter = rvAutocompleteAdapter


        // Debounced clicks run in the view's lifecycle scope, or in a main scope when the view has no owner.
        binding.btnClear.setOnClickListener(CommonActionListener(500L, binding.btnClear.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()) {
            viewModel.revertFilters()
        })

        // Save uses the same 500 ms debounce and scope fallback as Clear.
        binding.btnSave.setOnClickListener(CommonActionListener(500L, binding.btnSave.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()) {
            viewModel.applyFilters()
        })


        binding.viewHeader.ivSearch.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            onSearchFocusChanged(
                v,
                hasFocus
            )
        }

        binding.viewHeader.ivSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Every edit, typed or set through setText, forwards the whole current text.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewModel.onAutocompleteInput(it.toString())
                }
            }
        })


        // The reset button passes whether the autocomplete panel is currently hidden.
        binding.viewHeader.btnReset.setOnClickListener(CommonActionListener(500L, binding.viewHeader.btnReset.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()) {
            // The panel is GONE only while loadingState is false, so the location flag follows the
            // last loading state shown.
            if (binding.viewAutocomplete.viewMain.visibility == View.GONE) {
                viewModel.setLocationEnabled(true)
            } else {
                viewModel.setLocationEnabled(false)

            }
        })

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not duplicated when the view is recreated.
        viewModel.sections.observe(viewLifecycleOwner, loadViewObserver)
        viewModel.noChangesEvent.observe(viewLifecycleOwner, closeObserver)
        viewModel.appliedFilters.observe(viewLifecycleOwner, filterParamsObserver)
        viewModel.autocompleteQuery.observe(viewLifecycleOwner, headerObserver)
        viewModel.locationText.observe(viewLifecycleOwner, headerTextObserver)
        viewModel.loadingState.observe(viewLifecycleOwner, visibilityObserver)
        viewModel.autocompleteResults.observe(viewLifecycleOwner, autocompleteObserver)
        viewModel.selectedAutocomplete.observe(viewLifecycleOwner, autocompleteItemObserver)
        viewModel.clearEvent.observe(viewLifecycleOwner, clearObserver)



        // Called last, after the params, adapters, listeners and every observer are in place.
        viewModel.refreshFilters()
    }
}
