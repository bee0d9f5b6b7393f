/*
 * Builds navigation directions to the video category destination: the companion factory wraps a
 * playlist and a filter flag in a private NavDirections value, and the argument bundle is built
 * only when the navigation component reads it.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import com.myperformanceiq.yogasix.R
import com.cyvator.core.video.entities.VideosPlaylistDto
import java.io.Serializable
import androidx.navigation.NavDirections

class VideoCategoryScreens {
    companion object {
        /**
         * If the flag is omitted, false is passed, so filters start off.
         */
        fun videoCategoryScreen(category: VideosPlaylistDto, filtersEnabled: Boolean = false) : NavDirections =
            DisplayVideoCategory(category, filtersEnabled)
    }

    private data class DisplayVideoCategory(
        private val category: VideosPlaylistDto,
        private val filtersEnabled: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_video_category

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The test is on the declared class, not on the instance, so every call takes the
                // same branch, and Parcelable wins when both interfaces are implemented.
                if (Parcelable::class.java.isAssignableFrom(VideosPlaylistDto::class.java)) {
                    val value = category as Parcelable
                    result.putParcelable("category", value)
                } else if (Serializable::class.java.isAssignableFrom(VideosPlaylistDto::class.java)) {
                    val value = category as Serializable
                    result.putSerializable("category", value)
                } else {
                    throw UnsupportedOperationException(
                        VideosPlaylistDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putBoolean("filters_enabled", filtersEnabled)
                return result
            }
    }
}
