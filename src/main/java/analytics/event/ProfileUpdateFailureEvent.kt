package analytics.event

/**
 * Parameterless event sent when a profile update fails.
 */
object ProfileUpdateFailureEvent : AnalyticsEvent(name = "profile update_failure")
