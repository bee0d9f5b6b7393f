/*
 * A single callback: the implementer receives the tapped offer's model.
 */
package app.services

import com.cyvator.xpass.models.common.XpassServiceAvailabilityModel

/**
 * Taps on a 1:1 service offer in the Xpass search results.
 */
interface ServiceTapListener {
    fun doTapServiceAvailability(model: XpassServiceAvailabilityModel)
}
