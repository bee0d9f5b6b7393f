/*
 * Two fixed lists of half-step numbers for the profile UI, typed as Any because whole values are
 * Int and halves are Double.
 */
package app.profile.ui

object NumericSamples {
    val mixedValues: List<Any> = listOf(
        4.5,
        5,
        5.5,
        6.5,
        7,
        7.5,
        8,
        8.5,
        9,
        9.5,
        10,
        10.5,
        11
    )



    /**
     * Runs upward from 3 to 16, so readers must check each element's type before any arithmetic.
     */
    val sequenceValues: List<Any> = listOf(
        3,
        3.5,
        4,
        5,
        5.5,
        6,
        6.5,
        7,
        7.5,
        8,
        8.5,
        9,
        9.5,
        10,
        10.5,
        11,
        11.5,
        12,
        12.5,
        13,
        13.5,
        14,
        14.5,
        15,
        15.5,
        16
    )
}
