/*
 * Video filter event sending the entire filter map, keys to string lists, as one "filters"
 * property.
 */
package analytics.event

data class VideoApplyFiltersEvent(private val filters: Map<String, List<String>>):
  AnalyticsEvent(eventName = "video_apply filter") {
  override val properties: Map<String, Map<String, List<String>>> get() {
    return mapOf("filters" to filters)
  }
}
