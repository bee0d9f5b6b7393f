/*
 * Defines the four distance filter choices with their labels and query values. setDistance stores
 * a clamped distance on a constant. Enum constants are singletons, so a stored distance is shared
 * by every user of that constant.
 */
package app.model

import filter.FilterRange
import ui.extensions.metersToMiles

enum class DistanceFilter {
    MILE1,
    MILE3,
    MILE5,
    MILE10;

    private var values: List<Float> = mutableListOf()

    companion object {
        fun get(): List<DistanceFilter> {
            return listOf(MILE1, MILE3, MILE5, MILE10)
        }
    }

    val label: String
        get() {
            return when (this) {
                MILE1 -> "1 mile or less"
                MILE3 -> "3 miles or less"
                MILE5 -> "5 miles or less"
                MILE10 -> "10+ miles "
            }
        }


    val value: String
        get() {
            return when (this) {
                MILE1 -> "1"
                MILE3 -> "3"
                MILE5 -> "5"
                // MILE10 sends "100", not "10", to match its open-ended "10+" label.
                MILE10 -> "100"
            }
        }



    /**
     * Converts the distance with metersToMiles, clamps it into FilterRange.DISTANCE min..max, and
     * replaces values with a one-item list. For example, a result below min is stored as min.
     */
    fun setDistance(distance: Float) {
        var _meters = metersToMiles(distance)
        val min = FilterRange.DISTANCE.min
        val max = FilterRange.DISTANCE.max
        if (!(min <= _meters && _meters <= max)) {
            if (_meters < min) {
                _meters = min
            } else {
                _meters = max
            }
        }
        this.values = mutableListOf(_meters)
    }

}
