/*
 * Sends each analytics event to Amplitude by name and passes the event's location to a notifier,
 * using the client that AmplitudeManager prepared.
 */
package app.location

import com.amplitude.api.Amplitude
import android.content.Context
import app.xpass.models.AnalyticsEvent
import com.amplitude.api.AmplitudeClient
import app.analytics.branch.LocationNotifier

class AnalyticsTracker(private val context: Context, private val configManager: AmplitudeManager) {
    /**
     * Only the event's name is logged; its other fields are dropped.
     */
    private fun AmplitudeClient.logEvent(model: AnalyticsEvent) {
        logEvent(model.name)
    }

    private fun AnalyticsEvent.notifyLocation() {
        val notifier = LocationNotifier(location.location)
        notifier.send(context)
    }

    fun setUserId(id: String) {
        configManager.amplitudeClient.setUserId(id)
        Amplitude.getInstance().setUserId(id)
    }

    /**
     * Logs first, then notifies; both steps need AmplitudeManager.init to have run.
     */
    fun trackModel(model: AnalyticsEvent) {
        configManager.amplitudeClient.logEvent(model)
        model.notifyLocation()

    }
}
