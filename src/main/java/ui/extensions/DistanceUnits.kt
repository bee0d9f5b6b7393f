/*
 * Converts meters to statute miles, so 1609.34 meters gives about 1.0.
 */
package ui.extensions

fun metersToMiles(meters: Float) = meters * .0006213712f
