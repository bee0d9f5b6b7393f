// Stand-in for konfetti-core's nl.dionsegijn.konfetti.core.Party (not served here): the settings of one confetti burst.
package nl.dionsegijn.konfetti.core

import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import nl.dionsegijn.konfetti.core.models.Shape

data class Party(
    val angle: Int = 0,
    val spread: Int = 360,
    val speed: Float = 30f,
    val colors: List<Int> = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def),
    val shapes: List<Shape> = listOf(Shape.Square, Shape.Circle),
    val timeToLive: Long = 2000,
    val position: Position = Position.Relative(0.5, 0.5),
    val delay: Int = 0,
    val emitter: EmitterConfig,
)
