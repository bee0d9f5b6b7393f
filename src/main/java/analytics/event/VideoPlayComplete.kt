/*
 * Completion counterpart of the play event, sending the same "Video" property under its own event
 * name.
 */
package analytics.event

import app.model2.VideoParams

data class VideoPlayCompleteEvent(private val video: VideoParams): AnalyticsEvent(eventName = "video_complete class") {
  override val properties: Map<String, VideoParams> get() {
    return mapOf("Video" to video)
  }

}
