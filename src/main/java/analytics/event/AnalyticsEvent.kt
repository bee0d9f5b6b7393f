package analytics.event

/**
 * Base for every tracked event; eventName is the fixed string each event reports under.
 */
abstract class AnalyticsEvent(val eventName: String) {

    // Extra properties sent along with the event; null when there are none.
    open val properties: Map<String, Any?>? get() = null


}
