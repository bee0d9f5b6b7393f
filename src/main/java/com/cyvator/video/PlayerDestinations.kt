/*
 * Builds the navigation action that opens the video player, putting the chosen VideoDto into the
 * argument Bundle under the key "video". Callers can reach it only through createPlayer, because
 * neither the holder class nor the action type can be constructed from outside.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.core.video.entities.VideoDto
import java.io.Serializable

class PlayerDestinations private constructor() {
    private data class DisplayVideoPlayer(val video: VideoDto) : NavDirections {

        override fun getActionId(): Int = R.id.display_video_player

        override fun getArguments(): Bundle = Bundle().apply {
                // The check reads the VideoDto class, not the instance, so every call takes the
                // same branch; a class that is neither Parcelable nor Serializable makes
                // getArguments throw.
                if (Parcelable::class.java.isAssignableFrom(VideoDto::class.java)) {
                    putParcelable("video", video as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VideoDto::class.java)) {
                    putSerializable("video", video as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        VideoDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    companion object {

        /**
         * Go to video player screen
         *
         * @param video video to play
         */
        fun createPlayer(video: VideoDto): NavDirections = DisplayVideoPlayer(video)
    }
}
