/*
 * Rebuilds the video filter screen's navigation arguments from a Bundle. It requires a non-null
 * VideoFilters stored under the "options" key.
 */
package app.factory.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.video.entities.VideoFilters
import java.io.Serializable

data class VideosFilterFragmentArgs(
	val options: VideoFilters
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): VideosFilterFragmentArgs {
			// The class loader is set before any read so that a Parcelable value can be unparceled
			// with this module's classes.
			bundle.classLoader = VideosFilterFragmentArgs::class.java.classLoader
			val __options : VideoFilters?
			if (bundle.containsKey("options")) {
				// This check looks at the declared class, not the stored value, so it gives the
				// same result on every call; a value of another type under the key fails the cast
				// with ClassCastException.
				if (Parcelable::class.java.isAssignableFrom(VideoFilters::class.java) ||
						Serializable::class.java.isAssignableFrom(VideoFilters::class.java) ) {
					__options = bundle.get("options") as VideoFilters?
				} else {
					throw UnsupportedOperationException(VideoFilters::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but holds null is rejected, just as a missing key is.
				if (__options == null) {
					throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
			}
			return VideosFilterFragmentArgs(__options)
		}
	}
}
