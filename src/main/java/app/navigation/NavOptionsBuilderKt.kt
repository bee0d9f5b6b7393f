/*
 * Runs the block on a new NavOptionsBuilder and returns the built options.
 */
package app.navigation

fun buildNavOptions(
    optionsBuilder: NavOptionsBuilder.() -> Unit
): NavOptions {
    return NavOptionsBuilder().apply(optionsBuilder).build()
}
