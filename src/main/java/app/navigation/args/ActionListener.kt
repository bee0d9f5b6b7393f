package app.navigation.args

/**
 * Single-callback contract for a screen action.
 */
interface ActionListener {
    fun onAction2()

    /** The prompt's decline button; it does nothing unless the screen overrides it. */
    fun onNegativeClick() {}
}
