/*
 * Holds an immutable set of audio mix options made through a builder: create runs the caller's
 * lambda on a fresh Builder, and build passes each builder field to the private constructor in
 * order. The init block makes sure pan and scaledPan are not both set and derives hasPan from
 * them. Volume starts as NaN in the builder, which hasVolume reads as no volume chosen. Each
 * builder pan setter clears the other pan kind, so build never trips the check.
 */
package audio.mix

import audio.Logger
import audio.Pan
import audio.ScaledPan

class AudioMixSettings private constructor(
    val volume: Float,
    val isLooping: Boolean,
    val isFading: Boolean,
    val pan: Pan?,
    val scaledPan: ScaledPan?,
    val isReversed: Boolean,
    val isPaused: Boolean,
    val minValue: Float?,
    val maxValue: Float?,
    val isSmoothing: Boolean
) {
    val hasPan: Boolean
    /**
     * False until setVolume stores a real number, since NaN is the builder default; a NaN passed
     * to setVolume also reads as unset.
     */
    val hasVolume: Boolean get() = !volume.isNaN()

    companion object {
        private val TAG = AudioMixSettings::class.java.simpleName
        private val logger = Logger.create(TAG)
        fun create(builder: Builder.() -> Unit): AudioMixSettings {
            return Builder().apply(builder).build()
        }
    }

    init {
        // check throws IllegalStateException when both are non-null; each builder pan setter nulls
        // the other, so at most one is set.
        check(!(pan != null && scaledPan != null)) { "Can only use either pan or scaledPan" }
        hasPan = pan != null || scaledPan != null
    }

    class Builder() {
        private var volume = Float.NaN
        private var isLooping = false
        private var isFading = false
        private var pan: Pan? = null
        private var scaledPan: ScaledPan? = null
        private var isReversed = false
        private var isPaused = false
        private var minValue: Float? = null
        private var maxValue: Float? = null
        private var isSmoothing: Boolean = true

        fun build(): AudioMixSettings {
            return AudioMixSettings(volume, isLooping, isFading, pan, scaledPan, isReversed, isPaused,
                minValue, maxValue, isSmoothing)
        }

        /**
         * The animated variants set isReversed to true and the instant ones set it to false; all
         * four also overwrite isPaused.
         */
        fun setPanAnimated(pan: Pan?, paused: Boolean) {
            this.scaledPan = null
            this.pan = pan
            isReversed = true
            isPaused = paused
        }

        fun setScaledPanAnimated(scaledPan: ScaledPan?, paused: Boolean) {
            this.scaledPan = scaledPan
            this.pan = null
            isReversed = true
            isPaused = paused
        }

        fun setPanInstant(pan: Pan?, paused: Boolean) {
            this.scaledPan = null
            this.pan = pan
            isReversed = false
            isPaused = paused
        }

        fun setScaledPanInstant(scaledPan: ScaledPan?, paused: Boolean) {
            this.scaledPan = scaledPan
            this.pan = null
            isReversed = false
            isPaused = paused
        }

        fun setRange(min: Float?, max: Float?) {
            minValue = min
            maxValue = max
        }

        fun setSmoothing(smoothing: Boolean) {
            isSmoothing = smoothing
        }

        fun setPaused(paused: Boolean) {
            isPaused = paused
        }

        /**
         * Also clears isLooping on every call.
         */
        fun setVolume(volume: Float, fading: Boolean) {
            this.volume = volume
            this.isLooping = false
            this.isFading = fading
        }
    }
}
