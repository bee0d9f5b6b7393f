/*
 * Provides the navigation action to the video details screen, putting the VideoDto into the
 * argument Bundle under "video" with the same action id and key as the details action in
 * VideoDestinations.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.core.video.entities.VideoDto
import java.io.Serializable

class VideoDetailsDestinations private constructor() {
    private data class DisplayVideoDetails(val video: VideoDto) : NavDirections {

        override fun getActionId(): Int = R.id.display_video_details

        override fun getArguments(): Bundle = Bundle().apply {
                // Parcelable is tried before Serializable, so a class that implements both is
                // stored as a Parcelable; a class that implements neither makes getArguments
                // throw.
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
         * Go to video details screen
         *
         * @param video video to display details for
         */
        fun create(video: VideoDto): NavDirections = DisplayVideoDetails(video)
    }
}
