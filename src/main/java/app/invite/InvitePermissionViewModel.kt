package app.invite

import analytics.event.AnalyticsTracker
import analytics.event.InviteContactAllowTap
import app.ui.LiveEvent
import base.BaseViewModel2

class InvitePermissionViewModel(
    private val eventTracker: AnalyticsTracker
) : BaseViewModel2() {

    /**
     * Event fired when the permission is granted.
     */
    val grantedEvent = LiveEvent<Void>()

    /**
     * Event fired when the permission is revoked.
     */
    val revokedEvent = LiveEvent<Void>()

    /**
     * Event fired after the allow tap has been tracked.
     */
    val resultEvent = LiveEvent<Void>()

    /**
     * Event fired when the user should navigate to contact invites.
     */
    val navigateEvent = LiveEvent<Void>()

    /**
     * Fired when user should navigate to settings.
     */
    val settingsEvent = LiveEvent<Void>()

    /**
     * Fires the settings event.
     */
    fun emitSettings() {
        settingsEvent.call()
    }

    /**
     * Fires the revoked event if the permission was revoked, otherwise the granted event if it is granted.
     */
    fun checkPermission(
        permissionGrantedCall: () -> Boolean,
        permissionRevokedCall: () -> Boolean,
    ) {
        // Revocation is checked first, so a revoked permission fires only the revoked event, even
        // when the granted check would also pass.
        if (permissionRevokedCall()) {
            revokedEvent.call()
        } else if (permissionGrantedCall()) {
            grantedEvent.call()
        }
    }

    /**
     * Tracks the allow tap and fires the result event.
     */
    fun emitResult() {
        // Tracking happens before the result event fires, so the tap is recorded even if an
        // observer navigates away.
        eventTracker.track(InviteContactAllowTap)
        resultEvent.call()
    }

    /**
     * Fires the navigate event.
     */
    fun emitNavigate() {
        navigateEvent.call()
    }

    /**
     * Fires the navigate event again.
     */
    fun resetNavigate() {
        // This fires the same navigate event as emitNavigate; it does not clear or suppress it.
        navigateEvent.call()
    }
}
