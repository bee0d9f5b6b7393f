/*
 * Rebuilds the playlist screen's navigation arguments from a Bundle. It requires a non-null
 * VideosPlaylistDto under the "playlist" key and throws for a missing key, a null value or an
 * unsupported type.
 */
package app.factory.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.video.entities.VideosPlaylistDto
import java.io.Serializable

data class VideosPlaylistFragmentArgs(
	val playlist: VideosPlaylistDto
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): VideosPlaylistFragmentArgs {
			// The class loader must be set before bundle.get so that a parceled playlist resolves
			// to this module's classes.
			bundle.classLoader = VideosPlaylistFragmentArgs::class.java.classLoader
			val __playlist : VideosPlaylistDto?
			if (bundle.containsKey("playlist")) {
				// The test runs on the declared class rather than the stored object, so for a
				// given class it either always passes or always throws.
				if (Parcelable::class.java.isAssignableFrom(VideosPlaylistDto::class.java) ||
						Serializable::class.java.isAssignableFrom(VideosPlaylistDto::class.java) ) {
					__playlist = bundle.get("playlist") as VideosPlaylistDto?
				} else {
					throw UnsupportedOperationException(VideosPlaylistDto::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__playlist == null) {
					throw IllegalArgumentException("Argument \"playlist\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"playlist\" is missing and does not have an android:defaultValue")
			}
			// By this point the null checks above guarantee a non-null playlist.
			return VideosPlaylistFragmentArgs(__playlist)
		}
	}
}
