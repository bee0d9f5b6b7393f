/*
 * Three time-of-day filter ranges, with bounds in 24-hour clock hours: 16 is 4PM and 22 is 10PM.
 * Neighbouring ranges share a boundary hour, so TIME1 ends at 11 and TIME2 starts at 11. Hour 11
 * therefore falls in both unless the caller excludes one bound.
 */
package app.model

enum class TimeRange {
    TIME1,
    TIME2,
    TIME3;

    companion object {
        fun get(): List<TimeRange> {
            return listOf(TIME1, TIME2, TIME3)
        }
    }

    val label: String
        get() {
            return when (this) {
                TIME1 -> "Morning (5-11AM)"
                TIME2 -> "Afternoon (11AM-4PM)"
                TIME3 -> "Evening (4-10PM)"
            }
        }

    val min: Int
        get() {
            return when (this) {
                TIME1 -> 5
                TIME2 -> 11
                TIME3 -> 16
            }
        }

    val max: Int
        get() {
            return when (this) {
                TIME1 -> 11
                TIME2 -> 16
                TIME3 -> 22
            }
        }
}
