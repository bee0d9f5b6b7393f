/*
 * Holds the analytics client, which is created from the default Amplitude instance with a key and
 * set to track foreground sessions.
 */
package app.location

import android.app.Application
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient

class AmplitudeManager {
    /**
     * Reading this before init throws, because it is lateinit and only initAmplitude assigns it.
     */
    lateinit var amplitudeClient: AmplitudeClient
        private set

    private fun initAmplitude(application: Application, amplitudeKey: String) {
        amplitudeClient = Amplitude.getInstance().initialize(application, amplitudeKey)
        amplitudeClient.enableForegroundTracking(application)
    }

    fun init(application: Application, amplitudeKey: String) {
        initAmplitude(application, amplitudeKey)
    }
}
