/*
 * Shows a paginated list of VideosPlaylistDto rows under a collapsing header whose views take part
 * in a shared-element transition. onViewReady wires the header and list, then posts PlaylistLoad
 * with the playlist from the navigation arguments. The view model's answer arrives in
 * onViewStateUpdate, which shows placeholders, an error card or the rows. The endless-scroll
 * adapter and the page-error row both post PlaylistRefresh, and tapping a row navigates onward.
 */
package com.cyvator.video

import android.view.animation.AnimationUtils
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.myperformanceiq.yogasix.R
import com.cyvator.core.CompositeListener
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.video.VideosPlaylistContract
import com.cyvator.core.video.entities.VideosPlaylistDto
import app.videoplayer.state.PlaylistEvent
import app.videoplayer.state.PlaylistViewState
import databinding.FragmentVideosPlaylistBinding
import app.di.ViewModelFactory
import extensions.color
import app.booking.items.ErrorRetryItem
import androidx.transition.Slide
import app.image.ErrorMessage
import app.factory.video.VideosPlaylistFragmentArgs
import app.list.EndlessScrollAdapter
import app.list.PageLoadErrorItem
import app.list.PageLoadingItem
import adapter.AdapterItem
import app.videolist.PlaylistLoadingItem
import app.videolist.VideoCategoryItem
import app.binding.FragmentViewBindingProperty
import app.mapper.PaginatedViewState

class VideosPlaylistFragment(viewModelFactory: ViewModelFactory<VideosPlaylistContract.ViewModel>) :
    MvpFragment<PlaylistViewState, PlaylistEvent>(), CompositeListener {

    override val viewModel: VideosPlaylistContract.ViewModel by viewModels { viewModelFactory }

    override val binding: FragmentVideosPlaylistBinding by FragmentViewBindingProperty(R.layout.fragment_videos_playlist)

    private val args: VideosPlaylistFragmentArgs by navArgs()

    /**
     * This lambda runs whenever the adapter asks for more data; showPlaylists sets autoLoadEnabled
     * to decide whether auto-loading stays on.
     */
    private val adapter: EndlessScrollAdapter = EndlessScrollAdapter {
        requestNextPage()
    }

    override val screenName: String
        get() = "VideosPlaylistFragment"

    override fun onDataChanged() {
        postEvent(PlaylistEvent.PlaylistClose)
    }

    @Suppress("DEPRECATION")
    override fun onViewReady() {
        super.onViewReady()

        with(binding) {
            setViewModel(this@VideosPlaylistFragment)
            setSubtitle(args.playlist.title)
            // Each transition name embeds the playlist id, so id 42 gives "hero_image_42". The
            // shared-element transition then pairs these views only with views of the same names.
            backgroundImage.transitionName = "hero_image_${args.playlist.id}"
            divider.transitionName = "gradient_${args.playlist.id}"
            titleText.transitionName = "title_${args.playlist.id}"
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = adapter

            val collapsingToolbar =
                appBar.children.filterIsInstance<CollapsingToolbarLayout>().firstOrNull()

            // mutate gives this toolbar its own drawable state, so the tint below does not leak to
            // other users of the same icon.
            toolbar.navigationIcon = toolbar.navigationIcon?.mutate()

            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                collapsingToolbar?.let {
                    // verticalOffset is 0 when the bar is fully expanded and grows more negative
                    // as it collapses. With a height of 600 and an offset of -450, 150 pixels stay
                    // visible; against a trigger of 200 that counts as closed, which selects the
                    // tint colour and a light status bar.
                    val appBarClosed =
                        it.height + verticalOffset < it.scrimVisibleHeightTrigger

                    toolbar.navigationIcon?.setTint(
                        requireContext().color(
                            if (appBarClosed) {
                                R.color.icon_tint_color
                            } else {
                                R.color.white
                            }
                        )
                    )

                    setLightStatusBar(appBarClosed)
                }
            })
        }

        binding.title = args.playlist.thumbnail

        val transition =
            Slide().apply {
                interpolator = AnimationUtils.loadInterpolator(
                    requireContext(),
                    android.R.interpolator.linear_out_slow_in
                )
                // The image view is left out of the slide, so only the shared-element move
                // transition animates it.
                excludeTarget(R.id.imageView, true)
            }

        setEnterTransition(transition)
        setSharedElementEnterTransition(
            TransitionInflater.from(requireContext())
                .inflateTransition(android.R.transition.move)
        )
        postEvent(PlaylistEvent.PlaylistLoad(args.playlist))
    }

    override fun onViewStateUpdate(state: PlaylistViewState) {
        // The branch order sets priority: loading wins over an error, and an error wins over an
        // empty result. A null content list falls through to showPlaylists.
        when {
            state.contentState.isLoading -> {
                // Ten placeholder rows (0..9 inclusive) stand in for the content while it loads.
                adapter.setItems((0..9).map { PlaylistLoadingItem() })
            }
            state.contentState.errorMessage != null -> {
                showError(ErrorMessage.TextMessage(state.contentState.errorMessage ?: ""))
            }
            state.contentState.content?.isEmpty() == true -> {
                showError(ErrorMessage.Res(R.string.videos_empty_playlist_message))
            }
            else -> showPlaylists(state.contentState)
        }
    }

    private fun showError(message: ErrorMessage) {
        // The single error card replaces all rows, and its retry action calls onDataChanged, which
        // posts PlaylistClose.
        adapter.setItems(
            listOf(
                ErrorRetryItem(
                    title = ErrorMessage.Res(R.string.videos_error_title),
                    message = message,
                    action = ErrorMessage.Res(R.string.retry),
                    listener = { onDataChanged() }
                )
            ),
            true
        )
    }

    private fun showPlaylists(viewState: PaginatedViewState<VideosPlaylistDto>) {
        adapter.setItems(
            mutableListOf<AdapterItem<*>>().also {
                // Rows keep the order of content; when content is null no rows are added, and only
                // the footers below can appear.
                viewState.content?.forEach { video ->
                    it.add(
                        VideoCategoryItem(video, showCount = true) {
                            onPlaylistClicked(it)
                        }
                    )
                }

                // The two footers are checked independently, so a loading row and a retry row can
                // show together.
                if (viewState.page.isLoadingNext) {
                    it.add(PageLoadingItem())
                }

                if (viewState.page.errorMessage != null) {
                    it.add(PageLoadErrorItem {
                        requestNextPage()
                    })
                }
            },
            true
        )
        // autoLoadEnabled follows hasMorePages, so it turns off once no further pages remain.
        adapter.autoLoadEnabled = viewState.page.hasMorePages
    }

    private fun onPlaylistClicked(playlistDto: VideosPlaylistDto) {
        val action = VideoCategoryScreens.videoCategoryScreen(playlistDto)
        findNavController().navigate(action)
    }

    /**
     * Both the scroll callback and the page-error retry row go through here, so they post the same
     * event.
     */
    private fun requestNextPage() {
        postEvent(PlaylistEvent.PlaylistRefresh)
    }
}
