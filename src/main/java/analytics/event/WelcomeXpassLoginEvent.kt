package analytics.event

/**
 * Parameterless event sent when the welcome screen's xpass login is chosen.
 */
object WelcomeXpassLoginEvent : AnalyticsEvent(name = "welcome_xpass login")
