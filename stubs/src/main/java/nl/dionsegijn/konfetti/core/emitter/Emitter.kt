// Stand-in for konfetti-core's nl.dionsegijn.konfetti.core.emitter.Emitter and EmitterConfig (not served here).
package nl.dionsegijn.konfetti.core.emitter

import java.util.concurrent.TimeUnit

data class Emitter(
    val duration: Long,
    val timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
) {
    fun perSecond(amount: Int): EmitterConfig = EmitterConfig(this).perSecond(amount)
}

class EmitterConfig(emitter: Emitter) {
    /** Emitting time in milliseconds. */
    var emittingTime: Long = emitter.timeUnit.toMillis(emitter.duration)
        private set

    /** Milliseconds between two particles. */
    var amountPerMs: Float = 0f
        private set

    fun perSecond(amount: Int): EmitterConfig = apply {
        amountPerMs = emittingTime / 1000f / amount
    }
}
