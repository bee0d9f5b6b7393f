/*
 * Shows one video category as a paged list. The category and the filters flag come from the
 * navigation arguments, user actions become ChartEntryItem events posted to the view model, and
 * each VideoState that comes back is rendered into the adapter and the binding. onViewReady
 * attaches the adapter to listView before posting Init with the category. The endless-scroll
 * callback and the page-error row both post Reload.
 */
package com.cyvator.video

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentViewBindingProperty
import app.di.ViewModelFactory
import app.factory.video.ContentNavigation
import app.factory.video.VideoCategoryFragmentArgs
import app.list.EndlessScrollAdapter
import app.list.PageLoadErrorItem
import app.list.PageLoadingItem
import adapter.AdapterItem
import app.mapper.PaginatedViewState
import app.ui.binding2.ListPanelBinding
import app.videolist.PlaylistLoadingItem
import app.videolist.VideoItem
import app.videoplayer.state.ChartEntryItem
import app.videoplayer.state.VideoState
import com.myperformanceiq.yogasix.R
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.video.VideoCategoryContract
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideoFilters

class VideoCategoryFragment(
    viewModelFactory: ViewModelFactory<VideoCategoryContract.ViewModel>
) : MvpFragment<VideoState, ChartEntryItem>(), ContentNavigation {

    override val screenName: String
        get() = "VideoCategoryFragment"

    override val binding: ListPanelBinding by FragmentViewBindingProperty(
        R.layout.fragment_video_category
    )

    /**
     * viewModels is lazy, so the factory from the constructor is read only when viewModel is first
     * accessed.
     */
    override val viewModel by viewModels<VideoCategoryContract.ViewModel> {
        viewModelFactory
    }

    /**
     * The callback posts the same Reload event as the retry row that renderPlaylist adds when a
     * page fails.
     */
    private val videoAdapter = EndlessScrollAdapter {
        requestNextPage()
    }

    private val navArgs by navArgs<VideoCategoryFragmentArgs>()

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> when (action.screenName) {
                "filters" -> showFilters(action.data as VideoFilters)
                else -> super.onNavigationAction(action)
            }
            else -> super.onNavigationAction(action)
        }
    }

    override fun onViewReady() {
        super.onViewReady()

        binding.run {
            item = this@VideoCategoryFragment
            subtitle = navArgs.category.title
            setEnabled(navArgs.filtersEnabled)

            listView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = videoAdapter
            }
        }

        postEvent(ChartEntryItem.Init(navArgs.category))
    }

    override fun onViewStateUpdate(state: VideoState) {
        binding.count = state.count

        // Loading is checked first, so a state that is both loading and carrying an error shows
        // placeholder rows. The other two branches reset name so that an earlier error text does
        // not stay visible.
        if (state.videos.isLoading) {
            binding.name = null
            // Placeholder rows shown while the playlist loads
            videoAdapter.setItems(
                (1..10).map {
                    PlaylistLoadingItem()
                }
            )
        } else if (state.videos.errorMessage != null) {
            videoAdapter.clearItems()
            binding.name = state.videos.errorMessage
        } else {
            binding.name = null
            renderPlaylist(state.videos)
        }
    }

    private fun showFilters(filters: VideoFilters) {
        findNavController().navigate(
            VideoDestinations.createFilter(filters)
        )
    }

    private fun renderPlaylist(state: PaginatedViewState<VideoDto>) {
        videoAdapter.setItems(
            mutableListOf<AdapterItem<*>>().apply {
                // A null content adds no video rows and, unlike an empty list, does not set the
                // empty-playlist message.
                state.content?.forEach { video ->
                    add(
                        VideoItem(
                            video = video,
                            selectedAction = ::onVideoClicked,
                            onRemove = ::onBookmarkVideo
                        )
                    )
                }

                if (state.content?.isEmpty() == true) {
                    // This replaces the null that onViewStateUpdate set just before calling
                    // renderPlaylist.
                    binding.name = getString(R.string.videos_empty_playlist_message)
                }

                // The loading row and the error row are checked separately, so both are appended
                // after the videos if isLoadingNext and errorMessage are set together.
                if (state.page.isLoadingNext) {
                    add(PageLoadingItem())
                }

                if (state.page.errorMessage != null) {
                    add(PageLoadErrorItem {
                        requestNextPage()
                    })
                }
            },
            true
        ).also {
            // This runs after setItems, so automatic loading follows hasMorePages of the state
            // just rendered. For example, when hasMorePages is false the callback stays off even
            // if a loading row was added.
            videoAdapter.autoLoadEnabled = state.page.hasMorePages
        }
    }

    private fun onBookmarkVideo(video: VideoDto) {
        // Passed to VideoItem as its onRemove handler, so removing a row posts ToggleBookmark for
        // that video.
        postEvent(ChartEntryItem.ToggleBookmark(video))
    }

    private fun onVideoClicked(video: VideoDto) {
        findNavController().navigate(
            VideoDestinations.createDetails(video)
        )
    }

    private fun requestNextPage() {
        postEvent(ChartEntryItem.Reload)
    }

    override fun onAction() {
        postEvent(ChartEntryItem.ShowFilters)
    }

    override fun onDataChanged() {
        // This posts Retry, a different event from the Reload used for paging.
        postEvent(ChartEntryItem.Retry)
    }
}
