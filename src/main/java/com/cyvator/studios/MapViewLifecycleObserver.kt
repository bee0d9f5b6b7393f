/*
 * Keeps a MapView in step with a lifecycle by forwarding start, resume, pause and stop to it,
 * holding the view weakly so observing it does not keep it alive.
 */
package com.cyvator.studios

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.maps.MapView
import java.lang.ref.WeakReference

class MapViewLifecycleObserver(mapView: MapView) : LifecycleObserver {

    private val mapViewRef = WeakReference(mapView)

    // Forwards lifecycle events to the map view while it is still reachable.
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_CREATE, ON_DESTROY and other events reach the empty branch, so they are not
        // forwarded.
        when (event) {
            Lifecycle.Event.ON_START -> mapViewRef.get()?.onStart()
            Lifecycle.Event.ON_RESUME -> mapViewRef.get()?.onResume()
            Lifecycle.Event.ON_PAUSE -> mapViewRef.get()?.onPause()
            Lifecycle.Event.ON_STOP -> mapViewRef.get()?.onStop()
            else -> {
            }
        }
    }
}
