/*
 * Event for tapping to save a video, sending the video object under the key "Video".
 */
package analytics.event

import app.model2.VideoParams

data class BookmarkVideoTapEvent(
    val video: VideoParams,
) : AnalyticsEvent(eventName = "video_tap to save video") {
    override val properties: Map<String, VideoParams>
        get() = mapOf("Video" to video)
}
