/*
 * Carries a required playlist category and an optional filters flag between navigation
 * destinations, parsed from a Bundle by fromBundle. The category must be present and non-null,
 * otherwise IllegalArgumentException is thrown.
 */
package app.factory.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.video.entities.VideosPlaylistDto
import java.io.Serializable

data class VideoCategoryFragmentArgs(
    val category: VideosPlaylistDto,
    val filtersEnabled: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoCategoryFragmentArgs {
            // Set before reading so unparcelling can find app classes.
            bundle.classLoader = VideoCategoryFragmentArgs::class.java.classLoader
            val __category: VideosPlaylistDto?
            if (bundle.containsKey("category")) {
                if (Parcelable::class.java.isAssignableFrom(VideosPlaylistDto::class.java) || Serializable::class.java.isAssignableFrom(VideosPlaylistDto::class.java)) {
                    __category = bundle.get("category") as VideosPlaylistDto?
                } else {
                    throw UnsupportedOperationException(VideosPlaylistDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                } else {
                    // Read only after the category checks pass, so a bad category fails before the
                    // flag is looked at.
                    val __filtersEnabled: Boolean
                    // The Bundle key is "filters_enabled", not the property name, and when it is
                    // absent the flag falls back to false, matching the constructor default.
                    if (bundle.containsKey("filters_enabled")) {
                        __filtersEnabled = bundle.getBoolean("filters_enabled")
                    } else {
                        __filtersEnabled = false
                    }
                    return VideoCategoryFragmentArgs(__category, __filtersEnabled)
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
