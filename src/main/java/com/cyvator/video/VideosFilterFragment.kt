/*
 * Shows a list of video filter options and sends the user's choices to the view model as events.
 * When the view is ready, it sets up the list and footer, then posts an init event carrying the
 * options from the navigation arguments. Each new view state then either clears the list while
 * loading, clears it and shows an error message in the header, or rebuilds the list. Toggling a
 * value or a "show more" row posts an event rather than changing the list directly, so the change
 * comes back as a new state.
 */
package com.cyvator.video

import adapter.AdapterItem
import adapter.DatePickerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.booking.items.FilterTitleItem
import com.myperformanceiq.yogasix.R
import com.cyvator.core.RationaleCallback
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.video.VideosFilterContract
import com.cyvator.core.video.entities.VideoFilterValueDto
import com.cyvator.databinding.FragmentVideosFilterBinding
import app.di.ViewModelFactory
import app.ui.extensions.disableChangeAnimations
import app.factory.video.VideosFilterFragmentArgs
import app.mapper.isInstructorFilter
import app.performance.items.ShowMoreItem
import app.videolist.VideoFilterItem
import app.videoplayer.state.VideoFilterEvent
import app.videoplayer.state.VideoFilterViewState
import app.binding.FragmentViewBindingProperty

class VideosFilterFragment(
    viewModelFactory: ViewModelFactory<VideosFilterContract.ViewModel>
) : MvpFragment<VideoFilterViewState, VideoFilterEvent>(), RationaleCallback {

    override val viewModel: VideosFilterContract.ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentVideosFilterBinding by FragmentViewBindingProperty(R.layout.fragment_videos_filter)

    private val adapter = DatePickerAdapter()

    override val screenName: String
        get() = "VideosFilterFragment"

    override fun onViewReady() {
        super.onViewReady()
        val recyclerView = binding.mRecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        binding.mFooter.apply {
            setSubtitle(getString(R.string.toolbar_title_filter))
            setTitle(getString(R.string.button_title_save))
            setItem(this@VideosFilterFragment)
        }
        recyclerView.disableChangeAnimations()
        // Reading arguments here is fine even though the property is declared at the bottom,
        // because navArgs resolves the bundle lazily on first access.
        postEvent(VideoFilterEvent.VideoFilterInit(arguments.options))
    }

    override fun onViewStateUpdate(state: VideoFilterViewState) {
        super.onViewStateUpdate(state)
        // Loading is checked first, so a state that is loading and also holds an error message
        // shows as loading.
        when {
            state.isLoading -> {
                adapter.clear()
                binding.setExpanded(true)
                binding.mHeader.setVisible(false)
            }
            state.errorMessage != null -> {
                adapter.clear()
                binding.setExpanded(false)
                binding.mHeader.setMessage(state.errorMessage)
                binding.mHeader.setVisible(true)
            }
            else -> {
                binding.setExpanded(false)
                binding.mHeader.setVisible(false)
                buildFilterItems(state)
            }
        }
    }

    override fun onRationaleShown() {
        postEvent(VideoFilterEvent.VideoFilterReset)
    }

    private fun buildFilterItems(viewState: VideoFilterViewState) {
        val onToggleOption = ::onFilterOptionToggled
        val onToggleShowAll = ::onShowAllToggled

        val items = ArrayList<AdapterItem<*>>()
        viewState.options.forEach { option ->
            val headerTitle = if (option.isInstructorFilter()) {
                getString(R.string.instructor)
            } else {
                option.title
            }
            items += FilterTitleItem(headerTitle)

            // Filters with more than five values show only five until expanded
            val total = option.values.size
            val showAllToggle = total > 5
            // A missing key gives null, and the comparison with true treats it as collapsed.
            val isExpanded = viewState.expandedOptions[option.id] == true
            // For example, 8 values collapsed show 5 rows plus a toggle, and expanded show all 8
            // plus the toggle. Exactly 5 values show 5 rows and no toggle.
            val visibleCount = if (showAllToggle && !isExpanded) 5 else total

            option.values.take(visibleCount).forEach { value ->
                items += VideoFilterItem(value, onToggleOption)
            }
            if (showAllToggle) {
                items += ShowMoreItem(option.id, isExpanded, onToggleShowAll)
            }
        }
        adapter.update(items, true)
    }

    private fun onFilterOptionToggled(option: VideoFilterValueDto) {
        postEvent(VideoFilterEvent.VideoFilterOptionToggled(option))
    }

    private fun onShowAllToggled(key: String, isExpanded: Boolean) {
        // The item reports its current state, so the event carries the inverse as the requested
        // new state.
        postEvent(VideoFilterEvent.VideoFilterShowAllToggled(key, !isExpanded))
    }

    /**
     * Each access goes through the navArgs delegate, which builds the arguments from the
     * fragment's bundle.
     */
    private val arguments: VideosFilterFragmentArgs by navArgs()
}
