package ui.phase

/**
 * Events of the XPlus subscription screen: Start restores the purchases, End does nothing.
 */
sealed class Phase {
    object Start : Phase()
    object End : Phase()
}
