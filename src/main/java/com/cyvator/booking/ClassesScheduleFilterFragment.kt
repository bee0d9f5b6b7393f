/*
 * Shows a filter sheet for the class schedule, rendering the filter options sent by the view model
 * as BookingState and posting a FilterEvent back for each user action. onViewReady puts the screen
 * in a loading state, attaches the list adapter, wires the save bar to this fragment and posts
 * ClearFiltersEvent. Each state that comes back is handled by onViewStateUpdate, which switches
 * between loading, empty and content. Content is flattened by renderFilters into one list of
 * titles, options and show-more toggles per category.
 */
package com.cyvator.booking

import adapter.ItemAdapter
import adapter.ListItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.myperformanceiq.yogasix.R
import com.cyvator.core.FavoriteState
import com.cyvator.core.RationaleCallback
import com.cyvator.core.booking.BookingState
import com.cyvator.core.booking.ClassesScheduleFilterContract
import app.booking.model.SearchCategory as FilterCategory
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.databinding.FragmentClassesScheduleFilterBinding
import app.di.ViewModelFactory
import app.booking.events.FilterEvent
import app.booking.items.FilterOptionItem
import app.booking.items.FilterTitleItem
import app.booking.items.ToggleAllFiltersItem
import app.booking.ui.categoryTitle
import app.binding.FragmentViewBindingProperty

/**
 * The view model factory comes in through the constructor, so the framework can only recreate this
 * fragment through a factory that supplies it.
 */
class ClassesScheduleFilterFragment(
    viewModelFactory: ViewModelFactory<ClassesScheduleFilterContract.ViewModel>
) : MvpFragment<BookingState, FilterEvent>(), RationaleCallback, View.OnClickListener {

    override val binding by FragmentViewBindingProperty<androidx.fragment.app.Fragment, FragmentClassesScheduleFilterBinding>(R.layout.fragment_classes_schedule_filter)
    /**
     * viewModels is lazy, so the view model is built on first access with the injected factory.
     */
    override val viewModel: ClassesScheduleFilterContract.ViewModel by viewModels { viewModelFactory }

    /**
     * One adapter lives as long as the fragment; each call to renderFilters replaces its whole
     * item list.
     */
    private val filterAdapter = ItemAdapter()

    override val screenName: String get() {
        return "ClassesScheduleFilterFragment"
    }

    /**
     * Both the save callback and onClick end here, asking the view model to apply the current
     * selection.
     */
    override fun onAction() {
        postEvent(FilterEvent.ApplyFiltersEvent)
    }

    override fun onRationaleShown() {
        postEvent(FilterEvent.DismissFilterSheetEvent)
    }

    /**
     * Only a DisplayScreen named "previous" pops the back stack; other DisplayScreen names are
     * dropped, and only non-DisplayScreen actions reach the base class.
     */
    override fun onNavigationAction(action: NavigationAction) {
        if (action is NavigationAction.DisplayScreen) {
            if (action.screenName == "previous") {
                findNavController().popBackStack()
            }
        } else {
            super.onNavigationAction(action)
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        binding.recyclerView.apply {
            // The list starts in the loading state and stays there until the first state arrives.
            binding.loading = true
            binding.emptyView.active = false

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = filterAdapter
        }

        binding.contentBinding.apply {
            subtitle = getString(R.string.toolbar_title_filter)
            title = getString(R.string.button_title_save)
            callback = this@ClassesScheduleFilterFragment
        }
        // Posted last, so the state it produces is rendered into views that are already set up.
        postEvent(FilterEvent.ClearFiltersEvent)
    }

    override fun onViewStateUpdate(state: BookingState) {
        when (state) {
            is BookingState.BookingOffline,
            is BookingState.BookingLoading -> {
                // Offline and loading show the loading indicator and hide the empty view, the same as the
                // initial setup in onViewReady.
                binding.loading = true
                binding.emptyView.active = false
            }
            // The empty view's close button is wired to this fragment's callbacks.
            BookingState.BookingEmpty -> {
                binding.loading = false
                binding.emptyView.apply {
                    active = true
                    hint = getString(R.string.error_no_filter_message)
                    label = getString(R.string.error_no_filter_title)
                    callback = this@ClassesScheduleFilterFragment
                    subtitle = getString(R.string.button_title_close)
                }
            }
            is BookingState.BookingContent -> {
                binding.loading = false
                binding.emptyView.active = false
                renderFilters(state)
            }
        }
    }

    private fun renderFilters(state: BookingState.BookingContent) {

        val items = mutableListOf<ListItem>()
        // mutableMapOf keeps insertion order, so categories appear in the order they first occur
        // and filters keep their order: CLASS a, INSTRUCTOR b, CLASS c gives CLASS [a, c] then
        // INSTRUCTOR [b].
        val allFilters = mutableMapOf<FilterCategory, MutableList<FilterDto>>()
        state.filters.forEach {
            val group = allFilters.getOrPut(it.type) { mutableListOf() }
            group.add(it)
        }
        // Only INSTRUCTOR and CLASS read a collapse flag from state; every other category is
        // always listed in full.
        allFilters.forEach { entry ->
            val listIsLarge = when (entry.key) {
                FilterCategory.INSTRUCTOR -> state.instructorsListCollapsed
                FilterCategory.CLASS -> state.classesListCollapsed
                else -> false
            }

            val filterTypeTitle = entry.key.categoryTitle(requireContext())

            items += FilterTitleItem(filterTypeTitle)

            // Collapsed categories show only their first five filters
            val displayed = if (listIsLarge) entry.value.take(5) else entry.value

            items += displayed.map {
                // favoriteTarget is null for any filter whose id has no entry in favoriteStates.
                FilterOptionItem(
                    data = it,
                    listener = ::toggleItemSelection,
                    favoriteClickAction = ::onFavoriteClicked,
                    favoriteTarget = state.favoriteStates[it.id],
                    showTimeFilter = state.loggedIn
                )
            }

            // The toggle appears only above five filters: eight collapsed instructors give five
            // options plus a toggle, eight expanded give all eight plus a toggle, and exactly five
            // give no toggle.
            if (entry.value.size > 5) {
                items += ToggleAllFiltersItem(entry.key, listIsLarge, ::onShowMoreClicked)
            }
        }

        filterAdapter.updateItems(items, true)
    }

    /**
     * Nothing changes on screen here; the list only changes when a new state with updated collapse
     * flags comes back.
     */
    private fun onShowMoreClicked(filters: FilterCategory) {
        postEvent(FilterEvent.ToggleFiltersVisibilityEvent(filters))
    }

    private fun toggleItemSelection(filter: FilterDto) {
        postEvent(FilterEvent.FilterToggleEvent(filter))
    }

    private fun onFavoriteClicked(currentState: FavoriteState, filter: FilterDto) {
        postEvent(FilterEvent.FilterItemFavoriteEvent(currentState, filter))
    }

    /**
     * The clicked view is ignored, so every click this listener gets applies the filters.
     */
    override fun onClick(view: View?) = onAction()

}
