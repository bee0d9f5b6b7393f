/*
 * Min and max bounds of numeric search filters, read by name.
 */
package filter

/**
 * Bounds of the search filters' values; DISTANCE is in miles and spans the distance options
 * (1 mile up to the 100 that the widest option sends).
 */
enum class FilterRange(val min: Float, val max: Float) {
    DISTANCE(1f, 100f)
}
