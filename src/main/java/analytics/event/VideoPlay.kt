/*
 * Video playback start event reporting the video details under the "Video" key.
 */
package analytics.event

import app.model2.VideoParams

data class VideoPlayEvent(private val video: VideoParams): AnalyticsEvent(eventName = "video_play") {
  override val properties: Map<String, VideoParams> get() {
    return mapOf("Video" to video)
  }
}
