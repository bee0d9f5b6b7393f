/*
 * Carries the video for the player destination. fromBundle reads it from the "video" key and
 * applies the same presence, type and null checks as the details arguments.
 */
package app.factory.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.video.entities.VideoDto
import java.io.Serializable

data class VideoPlayerFragmentArgs(
    val video: VideoDto
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {
            // Assigned before get so the stored object can be unparcelled with app classes
            // available.
            bundle.classLoader = VideoPlayerFragmentArgs::class.java.classLoader
            val __video: VideoDto?
            if (bundle.containsKey("video")) {
                if (Parcelable::class.java.isAssignableFrom(VideoDto::class.java) || Serializable::class.java.isAssignableFrom(VideoDto::class.java)) {
                    __video = bundle.get("video") as VideoDto?
                } else {
                    throw UnsupportedOperationException(VideoDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key explicitly set to null passes containsKey but ends here with
                // IllegalArgumentException, like an absent key below.
                if (__video == null) {
                    throw IllegalArgumentException("Argument \"video\" is marked as non-null but was passed a null value.")
                } else {
                    return VideoPlayerFragmentArgs(__video)
                }
            } else {
                throw IllegalArgumentException("Required argument \"video\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
