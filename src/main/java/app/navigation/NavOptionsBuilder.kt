/*
 * Lets callers fill NavOptions through a lambda. Launch mode and pop target are kept in its own
 * fields and passed to an inner NavOptions.Builder only in build. anim, by contrast, writes the
 * animations to that builder as soon as it is called.
 */
package app.navigation

import androidx.annotation.IdRes
import app.util.StringUtils

class NavOptionsBuilder {

    private val builder = NavOptions.Builder()

    private var launchSingleTop: Boolean = false
    private var restoreState: Boolean = false
    private var popUpToRoute: String? = null
    private var popUpToInclusive: Boolean = false
    private var popUpToSaveState: Boolean = false

    var singleTop: Boolean
        get() = launchSingleTop
        set(value) {
            launchSingleTop = value
        }

    // A null route leaves the current one in place.
    private var popUpToRouteString: String?
        get() = popUpToRoute
        set(value) {
            if (value != null) {
                require(!StringUtils.isBlank(value)) {
                    "Cannot pop up to an empty route"
                }
                popUpToRoute = value
                popUpToInclusive = false
            }
        }

    /**
     * Assigning an id resets popUpToInclusive to false, so inclusive has to be set after the id,
     * as popUpTo does.
     */
    var popUpToId: Int = -1
        set(value) {
            field = value
            popUpToInclusive = false
        }

    /**
     * The block runs on a fresh AppBarState. Its inclusive and saveState values then replace the
     * ones reset by the id assignment.
     */
    fun popUpTo(@IdRes id: Int, popUpToBuilder: AppBarState.() -> Unit) {
        popUpToId = id
        popUpToRouteString = null
        val popUpTo = AppBarState().apply(popUpToBuilder)
        popUpToInclusive = popUpTo.inclusive
        popUpToSaveState = popUpTo.saveState
    }

    fun anim(
        animBuilder: AnimBuilder.() -> Unit
    ) {
        val animations = AnimBuilder().apply(animBuilder)
        builder
            .setEnterAnim(animations.enter)
            .setExitAnim(animations.exit)
            .setPopEnterAnim(animations.popEnter)
            .setPopExitAnim(animations.popExit)
    }

    /**
     * A stored route takes precedence over popUpToId when choosing the pop target.
     */
    fun build(): NavOptions {
        builder.setLaunchSingleTop(launchSingleTop)
        builder.setRestoreState(restoreState)
        val route = popUpToRouteString
        if (route != null) {
            builder.setPopUpTo(route, popUpToInclusive, popUpToSaveState)
        } else {
            builder.setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
        }
        return builder.build()
    }
}
