// Stand-in for konfetti-core's nl.dionsegijn.konfetti.core.Particle (not served here): one particle as KonfettiView draws it.
package nl.dionsegijn.konfetti.core

import nl.dionsegijn.konfetti.core.models.Shape

data class Particle(
    val x: Float,
    val y: Float,
    val width: Float,
    val color: Int,
    val rotation: Float,
    val scaleX: Float,
    val shape: Shape,
)
