/*
 * Defines three points filter ranges with min, max and label. The bounds run without gaps or
 * overlap on whole numbers: 1–25, 26–75 and 76–100. For example, 26 sits only in RANGE2, and the
 * labels repeat these same bounds.
 */
package app.model

enum class PointsRange {
    RANGE1,
    RANGE2,
    RANGE3;

    companion object {
        fun get(): List<PointsRange> {
            return listOf(RANGE1, RANGE2, RANGE3)
        }
    }

    val max: Int
        get() {
            return when (this) {
                RANGE1 -> 25
                RANGE2 -> 75
                RANGE3 -> 100
            }
        }

    val min: Int
        get() {
            return when (this) {
                RANGE1 -> 1
                RANGE2 -> 26
                RANGE3 -> 76
            }
        }

    val label: String
        get() {
            return when (this) {
                RANGE1 -> "Between 1 to 25"
                RANGE2 -> "Between 26 to 75"
                RANGE3 -> "Between 76 to 100"
            }
        }
}
