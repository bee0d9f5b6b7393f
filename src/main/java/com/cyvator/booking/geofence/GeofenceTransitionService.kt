/*
 * Receives geofencing events on an IntentService worker and forwards enter and exit transitions to
 * the communication bus. Field injection runs in onCreate, before onHandleIntent, so both lateinit
 * services are set by the time an event arrives. Errors are only logged, with a message picked by
 * status code. Transitions are posted only for a current, non-guest studio, as one map from
 * geofence request id to ENTER or EXIT.
 */
package com.cyvator.booking.geofence

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.myperformanceiq.yogasix.R
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.booking.GeofenceTransition
import com.cyvator.logic.BusEvent
import bus.CommunicationBusProvider
import app.services.AuthService
import timber.log.Timber
import java.util.LinkedHashMap
import javax.inject.Inject

class GeofenceTransitionService(name: String = "GeofenceTransitionService") : IntentService(name) {
    @Inject
    lateinit var communicationBusProvider: CommunicationBusProvider
    @Inject
    lateinit var authService: AuthService

    companion object {
    }

    override fun onCreate() {
        super.onCreate()
        injectDependencies(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        if (geofencingEvent.hasError()) {
            val errorMessage = getErrorMessage(geofencingEvent.errorCode)
            Timber.d(errorMessage)
        } else {
            val geofenceTransition = geofencingEvent.geofenceTransition
            // Any other transition type, such as dwell, falls through and nothing is posted.
            if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                val studio = authService.currentStudio()
                // A null studio or a guest studio drops the event without posting anything.
                if (studio != null && !studio.guest) {
                    val triggeringGeofences = geofencingEvent.triggeringGeofences
                    val type = if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) GeofenceTransition.Type.ENTER else GeofenceTransition.Type.EXIT
                    // Every triggering geofence id gets the same transition type
                    val trigger = triggeringGeofences.associateByTo(LinkedHashMap<String, GeofenceTransition.Type>(), { it.requestId }, { type })
                    // The map keeps the order of the triggering geofences, and a repeated request
                    // id collapses into one entry. For example, two fences entered at once give
                    // one event with two ENTER entries.
                    communicationBusProvider.post(BusEvent.GeofencesChanged(trigger))
                }
            }
        }
    }

    /**
     * Maps a status code to an index in the geofence_errors array: not available gives 0, too many
     * geofences 1, too many pending intents 2, and anything else 3. The array therefore needs at
     * least four entries.
     */
    private fun getErrorMessage(errorCode: Int): String {
        val mResources = resources
        return when (errorCode) {
            GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> mResources
                    .getStringArray(R.array.geofence_errors)[0]
            GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> mResources
                    .getStringArray(R.array.geofence_errors)[1]
            GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> mResources
                    .getStringArray(R.array.geofence_errors)[2]
            else -> mResources
                    .getStringArray(R.array.geofence_errors)[3]
        }
    }

    private fun injectDependencies(context: Context) {
        (context.applicationContext as CyvatorApplication).appComponent().inject(this)
    }
}
