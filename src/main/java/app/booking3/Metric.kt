/*
 * Sealed set of measurement kinds; each exposes isHigherValueBetter, true unless overridden, while
 * distance and pace variants carry their unit or pace type.
 */
package app.booking3

sealed class Metric {
    open val isHigherValueBetter: Boolean = true
    object Time : Metric()
    object Speed : Metric()
    object Count : Metric()

    /**
     * Duration units are nested objects that all keep the true default.
     */
    sealed class Duration2 : Metric() {
        object Seconds : Duration2()
        object Minutes : Duration2()
        object Hours : Duration2()
        object Days : Duration2()
    }
    object Weight : Metric()
    object Height : Metric()

    object Calories : Metric()

    data class Distance(val unit: DistanceUnit) : Metric()

    object Steps : Metric()

    object Reps : Metric()

    object Sets : Metric()

    object HeartRate : Metric()

    /**
     * Pace defaults to lower-is-better, but each instance may set the flag.
     */
    data class PacePerformance(
        val type: PaceType = PaceType.DEFAULT,
        override val isHigherValueBetter: Boolean = false
    ) : Metric()

    object Power : Metric()

    /**
     * NoMetric also reports lower-is-better.
     */
    object NoMetric : Metric() {
        override val isHigherValueBetter: Boolean = false
    }
}
