/*
 * Plays a video or audio item as an HLS stream through ExoPlayer and keeps a view model informed
 * of player and UI changes by posting events. onViewReady builds the player, wires the
 * controller's visibility and close callbacks, and posts LoadVideoEvent for the navigation
 * argument's video. State then comes back through onViewStateUpdate, which binds it and calls
 * loadVideo. Player callbacks reach onEvents and become loading, playback and error events. The
 * videoUrl field is shared between loadVideo and onPause to decide when the stream must be set
 * again.
 */
package com.cyvator.video

import android.net.Uri
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.factory.video.VideoPlayerFragmentArgs
import app.binding.FragmentViewBindingProperty
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.myperformanceiq.yogasix.R
import com.cyvator.core.CompositeListener
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.video.VideoPlayerContract
import com.cyvator.widget.XpoPlayerControlView
import app.ui.binding2.VideoPlayerBinding
import app.di.ViewModelFactory
import extensions.hideSystemUi
import extensions.showSystemUi
import kotlin.math.min
import app.videoplayer.state.PlayerEvent
import com.cyvator.core.video.VideoPlayerContract.ViewState as VideoScreenState
import logging.warn

class VideoPlayerFragment(
    viewModelFactory: ViewModelFactory<VideoPlayerContract.ViewModel>
) : MvpFragment<VideoScreenState, PlayerEvent>(
), CompositeListener,
    Player.Listener {

    override val viewModel: VideoPlayerContract.ViewModel by viewModels { viewModelFactory }
    override val binding: VideoPlayerBinding by FragmentViewBindingProperty(R.layout.fragment_video_player)

    /**
     * Navigation arguments; their video supplies isAudio, the thumbnail and the item posted in the
     * first LoadVideoEvent.
     */
    private val sharedViewModel: VideoPlayerFragmentArgs by navArgs()

    /**
     * Built in onViewReady and released in onDestroyView; lifecycle methods that touch it depend
     * on onViewReady having run first.
     */
    private lateinit var videoPlayer: ExoPlayer
    private lateinit var playerController: XpoPlayerControlView
    /**
     * URL last handed to the player; null means the next state update sets the stream again
     * whatever its URL.
     */
    private var videoUrl: String? = null

    private fun loadVideo(state: VideoScreenState) {
        // An unchanged URL returns early, so repeated state updates don't restart the stream.
        val url = state.videoUrl.takeIf { it != videoUrl } ?: return
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(requireContext(), getString(R.string.app_name)))
        val mediaItem = HlsMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        // Seeking before setMediaSource with resetPosition false makes playback begin at the saved
        // position rather than at zero; prepare then starts loading and playWhenReady plays once
        // ready.
        videoPlayer.playWhenReady = true
        videoPlayer.seekTo(state.playbackPosition)
        videoPlayer.setMediaSource(mediaItem, false)
        videoPlayer.prepare()
        videoUrl = url
    }

    private fun onControllerVisibilityChanged(
        isAudioVideo: Boolean,
        fragment: VideoPlayerFragment,
        visibility: Int
    ) {
        // Audio items and a controller that became visible report visible at once; only a hiding
        // controller on video is faded.
        if (isAudioVideo || visibility == View.VISIBLE) {
            fragment.postEvent(PlayerEvent.ControlsVisibilityEvent(true))
            return
        }

        val animation = AlphaAnimation(1.0f, 0.0f).apply {
            interpolator = AccelerateInterpolator()
            duration = 1000
        }

        // The constructor's false argument lets the fade keep its own accelerating interpolator.
        AnimationSet(false).apply {
            addAnimation(animation)
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit
                override fun onAnimationRepeat(animation: Animation?) = Unit

                override fun onAnimationEnd(animation: Animation?) {
                    // This is reached only for video with a non-visible controller, so the event
                    // carries false.
                    fragment.postEvent(
                        PlayerEvent.ControlsVisibilityEvent(visibility == View.VISIBLE)
                    )
                }
            })

            fragment.playerController.animation = this
        }
    }

    private fun onCloseClicked(fragment: VideoPlayerFragment, view: View) {
        fragment.onAction()
    }

    override val screenName = "VideoPlayerFragment"

    override fun onViewReady() {
        super.onViewReady()

        videoPlayer = ExoPlayer.Builder(requireContext()).build()
        with(binding) {
            playbackState = this@VideoPlayerFragment
            with(playerView) {
                player = videoPlayer
                // Read once here; both the visibility callback and the audio-only setup below use
                // this captured value.
                val isAudio = sharedViewModel.video.isAudio
                setControllerVisibilityListener {
                    onControllerVisibilityChanged(isAudio, this@VideoPlayerFragment, it)
                }

                playerController = findViewById(R.id.exo_controller)
                playerController.closeButton.setOnClickListener { v ->
                    onCloseClicked(this@VideoPlayerFragment, v)
                }

                // For audio, a zero timeout stops the controller from hiding on its own and
                // touches don't hide it, while the thumbnail stands in for the picture.
                if (isAudio) {
                    controllerShowTimeoutMs = 0
                    controllerHideOnTouch = false
                    findViewById<ImageView>(R.id.thumbnail_image_view)?.let { imageView ->
                        imageView.visibility = View.VISIBLE
                        Glide.with(this@VideoPlayerFragment)
                            .load(sharedViewModel.video.thumbnail)
                            .into(imageView)
                    }
                }
            }
        }

        // The listener is attached before the load event is posted, so the player's first state
        // changes reach onEvents.
        videoPlayer.addListener(this)
        postEvent(PlayerEvent.LoadVideoEvent(sharedViewModel.video))
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // One callback can carry several events; each is handled in turn.
        for (index in 0 until events.size()) {
            val event = events.get(index)
            when (event) {
                Player.EVENT_PLAYER_ERROR -> {
                    // With no player error present nothing is posted.
                    player.playerError
                        ?.let { error ->
                            warn(screenName, "onEvent(EVENT_PLAYER_ERROR(message=${error.message}))")
                            postEvent(PlayerEvent.PlaybackErrorEvent(error))
                        }
                }

                Player.EVENT_PLAYBACK_STATE_CHANGED -> {
                    val isBuffering = player.playbackState == Player.STATE_BUFFERING
                    // Ready but paused counts as not playing, since playWhenReady must also be
                    // true.
                    val isPlaying =
                        player.playbackState == Player.STATE_READY && player.playWhenReady
                    postEvent(PlayerEvent.LoadingStateEvent(isBuffering))
                    postEvent(PlayerEvent.PlaybackStateEvent(isPlaying))
                }

                else -> warn(screenName, "onEvent($event) - unhandled ExoPlayer event...")
            }
        }
    }

    override fun onPause() {
        // Clearing the URL before stopping makes the next state update set the media again at its
        // saved position.
        videoUrl = null
        videoPlayer.stop()
        super.onPause()
    }

    override fun onDataChanged() {
        postEvent(PlayerEvent.LoadingStateEvent(true))
        // Posting loading first shows the spinner before prepare reloads the current media.
        videoPlayer.prepare()
    }

    override fun onStop() {
        requireActivity().showSystemUi()
        // Playback is paused before the position is read so it doesn't advance during saving.
        videoPlayer.playWhenReady = false
        videoPlayer.currentMediaItem?.let {
            // Example: position 95000 and duration 90000 give 90000, and 90000 % 90000 gives 0;
            // runs only when a media item is loaded.
            val currentPosition = min(videoPlayer.currentPosition, videoPlayer.duration)
            // Keep the saved position within the length of the video by wrapping it
            // with the total duration.
            val adjustedPosition = currentPosition % videoPlayer.duration
            postEvent(PlayerEvent.SavePlaybackStateEvent(adjustedPosition))
        }

        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        requireActivity().hideSystemUi()
    }

    override fun onDestroyView() {
        // The listener is removed before release so no callback reaches this fragment after its
        // view is gone.
        videoPlayer.removeListener(this)
        videoPlayer.release()
        super.onDestroyView()
    }

    override fun onViewStateUpdate(state: VideoScreenState) {
        with(binding) {
            setBuffering(state.isControllerVisible)
            errorMessage = state.video?.title.orEmpty()
            videoTitle = state.video?.instructor.orEmpty()
            setFullscreen(state.isLoading)
            setControllerVisible(state.playbackError)
            playerController.setLoading(state.isLoading)
            // While a playback error is set, the player view's controls are switched off.
            playerView.useController = state.playbackError.not()
            audioMode = state.video?.isAudio == true
            videoSubtitle = state.video?.thumbnail
        }

        // Binding happens first; loadVideo then reloads only if the URL differs from the one last
        // loaded.
        loadVideo(state)
    }
}
