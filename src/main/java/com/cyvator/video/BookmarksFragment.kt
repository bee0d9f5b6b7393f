/*
 * Shows the user's bookmarked videos from the view model's BookmarksState and sends user actions
 * back as BookmarksEvent values. onViewReady wires the binding, the RecyclerView and a swipe
 * helper. Each state update then picks one of three views: loading placeholders, an error title
 * with a cleared list, or the video rows (a single empty item when there are none). Tapping a row
 * opens video details. Both the row's remove action and a swipe post RemoveVideo, so the view
 * model does the removal and pushes a new state.
 */
package com.cyvator.video

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.myperformanceiq.yogasix.R
import com.cyvator.core.ContentModel
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.video.BookmarksContract
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.databinding.FragmentBookmarksBinding
import app.di.ViewModelFactory
import adapter.AdapterItem
import adapter.DatePickerAdapter
import app.videolist.BookmarkedVideoItem
import app.videolist.EmptyBookmarksItem
import app.videolist.SwipeDismissCallback
import app.videolist.VideoLoadingItem
import app.videoplayer.state.BookmarksEvent
import app.videoplayer.state.BookmarksState
import app.binding.FragmentViewBindingProperty

class BookmarksFragment(
    viewModelFactory: ViewModelFactory<BookmarksContract.ViewModel>,
) : MvpFragment<BookmarksState, BookmarksEvent>(), ContentModel {
    override val viewModel by viewModels<BookmarksContract.ViewModel> { viewModelFactory }
    override val binding: FragmentBookmarksBinding by FragmentViewBindingProperty(R.layout.fragment_bookmarks)
    override val screenName: String
        get() = "BookmarksFragment"
    /**
     * One adapter instance is shared by the list, every state update and the swipe lookup in
     * onSwipeDelete.
     */
    private val adapter = DatePickerAdapter()

    private fun displayVideoDetails(dto: VideoDto) {
        findNavController().navigate(
            VideoDetailsDestinations.create(dto)
        )
    }

    /**
     * Every row gets the same purchased flag and callbacks. For example, 3 videos give 3
     * BookmarkedVideoItem rows, while 0 videos give one EmptyBookmarksItem.
     */
    private fun submitVideoItems(videos: List<VideoDto>, purchased: Boolean) {
        val onItemClick: (VideoDto) -> Unit = ::displayVideoDetails
        val onRemoveVideo: (VideoDto) -> Unit = ::removeVideoClick
        val items: List<AdapterItem<*>> = if (videos.isNotEmpty()) {
            videos.map { video ->
                BookmarkedVideoItem(
                    video = video,
                    selected = purchased,
                    selectedAction = onItemClick,
                    removeAction = onRemoveVideo
                )
            }
        } else {
            listOf(EmptyBookmarksItem())
        }
        adapter.submit(items, true)
    }

    override fun onViewReady() {
        super.onViewReady()
        with(binding) {
            setItemDetails(this@BookmarksFragment)
            list.apply {
                layoutManager = LinearLayoutManager(context)
                // The qualified name is needed because inside list.apply a bare adapter would
                // refer to the RecyclerView's own adapter property.
                adapter = this@BookmarksFragment.adapter
            }
            // Swiped rows are handed to onSwipeDelete, which turns them into the same event as the
            // remove button.
            ItemTouchHelper(
                SwipeDismissCallback(
                    onSwiped = this@BookmarksFragment::onSwipeDelete
                )
            ).attachToRecyclerView(list)
        }
    }

    override fun onViewStateUpdate(state: BookmarksState) {
        binding.apply {
            selected = state.purchased
            // Loading overrides any stale list. With isLoading true and 5 videos, hasVideos is
            // still false, so expanded is false.
            val hasVideos = if (state.isLoading) false else !state.videos.isNullOrEmpty()
            expanded = hasVideos
            when {
                // Loading is checked before errorMessage, so an error is shown only once loading
                // has finished.
                state.isLoading -> {
                    title = null
                    // placeholder rows while loading
                    val shimmerItems = List(10) { VideoLoadingItem() }
                    adapter.submit(shimmerItems)
                }

                state.errorMessage != null -> {
                    adapter.clear()
                    title = state.errorMessage
                }

                else -> {
                    title = null
                    // If videos is null and there is no error, the adapter keeps whatever it
                    // showed before.
                    state.videos?.let { videos ->
                        submitVideoItems(videos, state.purchased)
                    }
                }
            }
        }
    }

    fun onNavigateUpClick() {
        postEvent(BookmarksEvent.Back)
    }

    /**
     * Any data change posts Retry, so the view model reloads the bookmarks.
     */
    override fun onDataChanged() {
        postEvent(BookmarksEvent.Retry)
    }

    private fun onSwipeDelete(viewHolder: RecyclerView.ViewHolder) {
        val position = viewHolder.bindingAdapterPosition
        // The safe cast makes swipes on loading or empty rows do nothing.
        val item = adapter.current(position) as? BookmarkedVideoItem ?: return
        removeVideoClick(item.video)
    }

    /**
     * Shared by the row's remove action and the swipe path, so both removal routes post the same
     * event.
     */
    private fun removeVideoClick(video: VideoDto) {
        postEvent(BookmarksEvent.RemoveVideo(video))
    }
}
