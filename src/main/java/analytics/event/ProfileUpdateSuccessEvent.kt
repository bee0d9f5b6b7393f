package analytics.event

/**
 * Parameterless event sent when a profile update succeeds.
 */
object ProfileUpdateSuccessEvent : AnalyticsEvent(name = "profile update_success")
