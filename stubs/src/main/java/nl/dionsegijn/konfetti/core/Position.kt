// Stand-in for konfetti-core's nl.dionsegijn.konfetti.core.Position (not served here).
package nl.dionsegijn.konfetti.core

sealed class Position {
    data class Absolute(val x: Float, val y: Float) : Position()

    data class Relative(val x: Double, val y: Double) : Position()
}
