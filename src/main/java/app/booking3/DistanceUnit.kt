/*
 * Converts integer distances per unit: kilometres pass through, miles multiply by 1.6 and
 * truncate, so 3 gives 4.
 */
package app.booking3

sealed class DistanceUnit {
    object Kilometres : DistanceUnit() {
        override fun convert(value: Int): Int = value
    }
    object Miles : DistanceUnit() {
        override fun convert(value: Int): Int = (value * 1.6).toInt()
    }

    abstract fun convert(value: Int): Int
}
