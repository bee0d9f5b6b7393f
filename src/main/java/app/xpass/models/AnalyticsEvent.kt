/*
 * location builds a new BranchEvent on every read; for example, PACKAGES_TAP_BUY gives
 * packages_tap_buy. Locale.US keeps the lowercasing stable on devices with a Turkish locale.
 */
package app.xpass.models

import java.util.Locale

/**
 * Xpass analytics events; each is logged to Amplitude under its name and also raised as a Branch
 * event, named by [location].
 */
enum class AnalyticsEvent {
    PACKAGES_TAP_BUY,
    PACKAGES_SCREEN_VIEW;

    /**
     * The Branch event raised with this event: the lower-case event name.
     */
    val location: BranchEvent
        get() = BranchEvent(name.lowercase(Locale.US))

    class BranchEvent(val location: String)
}
