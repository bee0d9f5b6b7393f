/*
 * Builds the two navigation actions that lead out of the video screen. One goes to the filter
 * screen and carries the current VideoFilters under "options"; the other goes to the details
 * screen and carries a VideoDto under "video". Each action is a private data class reached only
 * through its companion factory, and getArguments builds a new Bundle on every call.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.myperformanceiq.yogasix.R
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideoFilters
import java.io.Serializable

class VideoDestinations private constructor() {
    private data class DisplayVideoFilter(val options: VideoFilters) : NavDirections {

        override fun getActionId(): Int = R.id.display_video_filter

        override fun getArguments(): Bundle = Bundle().apply {
                // The branch depends only on the VideoFilters class, so it is the same for all
                // calls; if that class is neither Parcelable nor Serializable, getArguments throws
                // instead of returning a Bundle.
                if (Parcelable::class.java.isAssignableFrom(VideoFilters::class.java)) {
                    putParcelable("options", options as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VideoFilters::class.java)) {
                    putSerializable("options", options as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        VideoFilters::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    /**
     * As a data class, two actions holding equal VideoDto values compare equal; the action id and
     * the "video" key match the details action in VideoDetailsDestinations.
     */
    private data class DisplayVideoDetails(val video: VideoDto) : NavDirections {

        override fun getActionId(): Int = R.id.display_video_details

        override fun getArguments(): Bundle = Bundle().apply {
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
         * Go to video filter screen with specified filter options
         *
         * @param options current filter options
         */
        fun createFilter(options: VideoFilters): NavDirections = DisplayVideoFilter(options)

        /**
         * Go to video details screen
         *
         * @param video video to display details for
         */
        fun createDetails(video: VideoDto): NavDirections = DisplayVideoDetails(video)
    }
}
