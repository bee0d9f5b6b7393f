/*
 * Singleton account-screen share-app tap that sends no extra properties.
 */
package analytics.event

object ShareAppTap : AnalyticsEvent("account_tap share app")
