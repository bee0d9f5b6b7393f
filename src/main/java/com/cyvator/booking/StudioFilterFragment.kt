/*
 * Shows a list of studios that the user can check or favourite, built from the view model's state.
 * A LoadStudiosEvent is posted once the view is ready and again on onDataChanged. It carries the
 * location argument, or a default location when there is none. Each non-loading state is flattened
 * into adapter items: selected studios first, then the others. Section headers and a spacer appear
 * only when the first block is non-empty. Row taps go back as events, and the filter and
 * navigation callbacks close the screen, retry, or move to the studio list.
 */
package com.cyvator.booking

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentViewBindingProperty
import com.myperformanceiq.yogasix.R
import com.cyvator.core.FavoriteState
import com.cyvator.core.Locations
import com.cyvator.core.booking.StudioFilterContract
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.databinding.FragmentStudioFilterBinding
import app.di.ViewModelFactory
import app.ui.extensions.ColorResolver
import listitems.SpacerItem
import app.booking.items.StudioFilterItem
import app.booking.items.StudioFilterSectionItem
import app.navigation.args.StudioFilterFragmentArgs
import app.navigation.args.StudioFilterListener
import com.cyvator.core.booking.StudioFilterContract.ViewState as EmptyStateBinding
import app.booking.events.StudioListEvent
import androidx.navigation.fragment.NavHostFragment
import adapter.DatePickerAdapter
import adapter.AdapterItem

internal class StudioFilterFragment(
    viewModelFactory: ViewModelFactory<StudioFilterContract.ViewModel>,
) : MvpFragment<EmptyStateBinding, StudioListEvent>(), StudioFilterListener {

    override val viewModel by viewModels<StudioFilterContract.ViewModel> { viewModelFactory }

    override val binding by FragmentViewBindingProperty<androidx.fragment.app.Fragment, FragmentStudioFilterBinding>(R.layout.fragment_studio_filter)

    private val args by navArgs<StudioFilterFragmentArgs>()

    private val adapter = DatePickerAdapter()

    override val screenName = "StudioFilterFragment"

    override fun onNavigationAction(action: NavigationAction) {
        // Only CloseScreen is handled here, by popping this screen off the back stack. Every other
        // action falls through to the MvpFragment default.
        if (action is NavigationAction.CloseScreen) NavHostFragment.findNavController(this).popBackStack()
        else super.onNavigationAction(action)
    }

    override fun onViewReady() {
        super.onViewReady()

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter

            toolbarBinding.listener = this@StudioFilterFragment
            viewModel = this@StudioFilterFragment
        }

        loadLocation()
    }

    override fun onViewStateUpdate(value: EmptyStateBinding) = with(binding) {
        isSelected = value.isLoading
        isLoading = value.selectedIds.isNotEmpty()
        isError = value.isError
        isEmpty = !value.isLoading && !value.isError

        // While loading, no items are submitted, so the adapter keeps whatever list it showed
        // before.
        if (!value.isLoading) {
            buildStudioItems(value)
        }
    }

    override fun onFilterReset() {
        NavHostFragment.findNavController(this)
            .navigate(StudiosDestinations.displayStudios(true))
    }

    override fun onFilterApplied() = postEvent(StudioListEvent.RetryStudiosEvent)
    override fun onRationaleShown() { NavHostFragment.findNavController(this).popBackStack() }
    override fun onDataChanged() = loadLocation()

    private fun loadLocation() {
        // A missing location argument falls back to Locations.defaultLocation(), so a load is
        // requested even when the screen was opened without one.
        val location = args.data ?: Locations.defaultLocation()
        postEvent(StudioListEvent.LoadStudiosEvent(location))
    }

    /**
     * This is handed to every row as a function reference. The fragment keeps no selection of its
     * own and only posts the studio ID for the view model to toggle.
     */
    private fun onCheckClicked(studioId: String) {
        postEvent(StudioListEvent.ToggleCheckStateEvent(studioId))
    }

    private fun onFavoriteClicked(favoriteState: FavoriteState) {
        postEvent(StudioListEvent.ToggleFavoriteStateEvent(favoriteState))
    }

    private fun buildStudioItems(value: EmptyStateBinding) {
        val items = mutableListOf<AdapterItem<*>>()

        if (!value.isSelectedEmpty) {
            items += StudioFilterSectionItem(getString(R.string.selected_studios))
        }

        value.selectedStudios.forEach { studio ->
            val isSelected = studio.id in value.selectedIds
            // Every listed studio needs an entry in favoriteStates. A missing entry makes
            // requireNotNull throw IllegalArgumentException, and then nothing is submitted to the
            // adapter.
            val favoriteState = requireNotNull(value.favoriteStates[studio.id])
            items += StudioFilterItem(
                data = studio,
                isSelected = isSelected,
                onCheckClicked = ::onCheckClicked,
                onFavoriteClicked = ::onFavoriteClicked,
                favoriteState = favoriteState,
            )
        }

        if (value.otherStudios.isNotEmpty()) {
            // For example, selected A with nearby B and C gives header, A, spacer, header, B, C,
            // which is six items. No selected studios with nearby B gives just B, built with
            // isShowSpacerPadding true.
            if (!value.isSelectedEmpty) {
                val subSeparatorAlpha =
                    ColorResolver.resolve(requireContext(), R.color.light_grey_one)
                items += SpacerItem(subSeparatorAlpha)
                items += StudioFilterSectionItem(getString(R.string.other_studios))
            }
            value.otherStudios.forEach { studio ->
                val isSelected = studio.id in value.selectedIds
                val favoriteState = requireNotNull(value.favoriteStates[studio.id])
                items += StudioFilterItem(
                    data = studio,
                    isSelected = isSelected,
                    onCheckClicked = ::onCheckClicked,
                    onFavoriteClicked = ::onFavoriteClicked,
                    favoriteState = favoriteState,
                    isShowSpacerPadding = value.isSelectedEmpty
                )
            }
        }

        // The list is rebuilt in full on each state and replaces the adapter's items in one submit
        // call.
        adapter.submit(items, true)
    }

}

// The names the list is built from: the selected (or favourite) studios first, the nearby ones after.
private val EmptyStateBinding.selectedIds get() = selectedStudioIds
private val EmptyStateBinding.selectedStudios get() = studios
private val EmptyStateBinding.otherStudios get() = nearbyStudios
/**
 * Emptiness is read from studios, the same list as selectedStudios, and not from
 * selectedStudioIds. So the headers follow what is listed first, not what is checked.
 */
private val EmptyStateBinding.isSelectedEmpty get() = studios.isEmpty()
