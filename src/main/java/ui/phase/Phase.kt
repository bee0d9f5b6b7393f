/*
 * Two singleton markers, Start and End, as the only cases of a sealed type.
 */
package ui.phase

sealed class Phase {
    object Start : Phase()
    object End : Phase()
}
