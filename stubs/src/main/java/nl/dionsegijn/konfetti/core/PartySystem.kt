// Stand-in for konfetti-core's nl.dionsegijn.konfetti.core.PartySystem (not served here): accepts a Party but renders no particles; it is done once the emitting time has passed.
package nl.dionsegijn.konfetti.core

import android.graphics.Rect

class PartySystem(
    val party: Party,
    val createdAt: Long = System.currentTimeMillis(),
    pixelDensity: Float,
) {
    var enabled = true
    private var elapsedMs = 0f

    /** deltaTime is in seconds, as KonfettiView passes it. */
    fun render(deltaTime: Float, drawArea: Rect): List<Particle> {
        if (enabled) elapsedMs += deltaTime * 1000f
        return emptyList()
    }

    fun isDoneEmitting(): Boolean = !enabled || elapsedMs >= party.emitter.emittingTime
}
