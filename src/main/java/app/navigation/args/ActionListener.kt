package app.navigation.args

/**
 * Single-callback contract for a screen action.
 */
interface ActionListener {
    fun onAction2()
}
