/*
 * Singleton home-screen find-studio tap that keeps the base class's null properties.
 */
package analytics.event

object FindStudioTap : AnalyticsEvent("home_tap find studio")
