/*
 * Bindable model for a video details screen. Each var setter stores the new value and then calls
 * notifyPropertyChanged, so bound views refresh that one property. Setters notify even when the
 * value is unchanged. The two label functions return fixed string resources wrapped as
 * ErrorMessage.Res, and isPlaceholder derives from enabled and thumbnailUrl.
 */
package app.factory.video

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.image.ErrorMessage
import com.myperformanceiq.yogasix.R
import com.cyvator.core.video.entities.BookmarkState

/**
 * Model of video details state.
 */
class VideoDetailsState : BaseObservable() {
    /**
     * A null thumbnail, together with enabled being false, makes isPlaceholder true.
     */
    @get:Bindable
    var thumbnailUrl: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(87)
        }

    @get:Bindable
    var duration: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(133)
        }

    @get:Bindable
    var bookmarked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(129)
        }

    /**
     * Starts true, so a fresh state is never a placeholder until enabled is cleared.
     */
    @get:Bindable
    var enabled: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(228)
        }

    @get:Bindable
    var videoTitle: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(344)
        }

    @get:Bindable
    var description: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(68)
        }

    @get:Bindable
    var bannerText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(154)
        }

    @get:Bindable
    var actionLabel: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(78)
        }

    @get:Bindable
    var bannerMessage: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(159)
        }

    @get:Bindable
    var ratingText: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(105)
        }

    @get:Bindable
    var titleText: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(83)
        }

    @get:Bindable
    var instructorName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(74)
        }

    @get:Bindable
    var hasMore: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(194)
        }


    /**
     * Only replacing the whole BookmarkState object notifies, because changing fields inside it
     * does not go through this setter.
     */
    @get:Bindable
    var bookmarkState = BookmarkState()
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }

    fun getStartedLabel(): ErrorMessage = ErrorMessage.Res(R.string.get_started)

    fun bannerLabel(): ErrorMessage = ErrorMessage.Res(R.string.video_details_banner_message)

    /**
     * Example: enabled false with thumbnailUrl null gives true, while enabled false with any URL,
     * or enabled true, gives false.
     */
    fun isPlaceholder(): Boolean = !enabled && thumbnailUrl == null
}
