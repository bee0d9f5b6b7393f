/*
 * Turns the system's default-network callbacks into a stream of whether the active network has
 * internet access. The stream emits the current state first, then registers the callback, and
 * unregisters it when the subscriber disposes. distinctUntilChanged drops repeated values, so
 * observers see only changes.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import io.reactivex.Observable

/**
 * Whether the device has a network connection, now and as it changes.
 */
class ConnectivityProvider(private val connectivityManager: ConnectivityManager) {

    /** True when the active network reports internet access. */
    fun isConnected(): Boolean {
        // Having no active network, or no capabilities for it, counts as disconnected.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The connection state now, then again each time the default network changes. */
    fun observeConnectivity(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = emitter.onNext(true)
            // Losing one network may leave another one active, so the state is read again rather
            // than assumed false.
            override fun onLost(network: Network) = emitter.onNext(isConnected())
        }
        emitter.onNext(isConnected())
        connectivityManager.registerDefaultNetworkCallback(callback)
        emitter.setCancellable { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
