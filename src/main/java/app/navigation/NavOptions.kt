/*
 * Holds the settings for one navigation: launch mode, state restore, the destination to pop back
 * to, and four transition animations. The pop target is either a numeric id or a route. The route
 * constructor keeps the route and also derives the id from it. Builder gathers the values, and
 * build picks the constructor based on whether a route was set. equals and hashCode cover every
 * stored value, including the private route.
 */
package app.navigation

import androidx.annotation.AnimRes
import androidx.annotation.IdRes

class NavOptions(
    val singleTop: Boolean,
    val restoreState: Boolean,
    val popUpToId: Int,
    val popUpToInclusive: Boolean,
    val popUpToSaveState: Boolean,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int
) {
    /**
     * Set only by the route constructor, so it stays null for options built from an id.
     */
    private var popUpToRoute: String? = null

    /**
     * Derives popUpToId as the hashCode of RouteHasher.createRoute(popUpToRoute). Two routes can
     * therefore share an id and still be unequal, because equals also compares popUpToRoute.
     */
    constructor(
        singleTop: Boolean,
        restoreState: Boolean,
        popUpToRoute: String?,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int
    ) : this(
        singleTop,
        restoreState,
        RouteHasher.createRoute(popUpToRoute).hashCode(),
        popUpToInclusive,
        popUpToSaveState,
        enterAnim,
        exitAnim,
        popEnterAnim,
        popExitAnim
    ){
        this.popUpToRoute = popUpToRoute
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact class match rather than an instance check, so a subclass instance is
        // never equal to a NavOptions.
        if (other == null || javaClass != other.javaClass) return false
        other as NavOptions
        return singleTop == other.singleTop &&
            restoreState == other.restoreState &&
            popUpToId == other.popUpToId &&
            popUpToRoute == other.popUpToRoute &&
            popUpToInclusive == other.popUpToInclusive &&
            popUpToSaveState == other.popUpToSaveState &&
            enterAnim == other.enterAnim &&
            exitAnim == other.exitAnim &&
            popEnterAnim == other.popEnterAnim &&
            popExitAnim == other.popExitAnim
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 each time and counting
     * Booleans as 1 or 0. For example, singleTop true and restoreState false give 1, then 31*1+0 =
     * 31, before popUpToId is added.
     */
    override fun hashCode(): Int {
        var result = if (singleTop) 1 else 0
        result = 31 * result + (if (restoreState) 1 else 0)
        result = 31 * result + popUpToId
        result = 31 * result + (popUpToRoute?.hashCode() ?: 0)
        result = 31 * result + (if (popUpToInclusive) 1 else 0)
        result = 31 * result + (if (popUpToSaveState) 1 else 0)
        result = 31 * result + enterAnim
        result = 31 * result + exitAnim
        result = 31 * result + popEnterAnim
        result = 31 * result + popExitAnim
        return result
    }

    /**
     * Every field starts at false, null or -1 until a setter changes it, and each setter returns
     * this builder so calls can be chained.
     */
    class Builder {
        private var singleTop: Boolean = false
        private var restoreState: Boolean = false
        private var popUpToId = -1
        private var popUpToRoute: String? = null
        private var popUpToInclusive: Boolean = false
        private var popUpToSaveState: Boolean = false
        private var enterAnim: Int = -1
        private var exitAnim: Int = -1
        private var popEnterAnim: Int = -1
        private var popExitAnim: Int = -1

        fun setLaunchSingleTop(singleTop: Boolean) = apply {
            this.singleTop = singleTop
        }

        fun setRestoreState(restoreState: Boolean) = apply {
            this.restoreState = restoreState
        }

        /**
         * The two setPopUpTo overloads clear each other's target, so the most recent call decides
         * the pop target.
         */
        fun setPopUpTo(
            @IdRes popUpTo: Int,
            inclusive: Boolean,
            saveState: Boolean = false
        ) = apply {
            this.popUpToId = popUpTo
            this.popUpToRoute = null
            this.popUpToInclusive = inclusive
            this.popUpToSaveState = saveState
        }

        fun setPopUpTo(
            route: String?,
            inclusive: Boolean,
            saveState: Boolean
        ) = apply {
            this.popUpToRoute = route
            this.popUpToId = -1
            this.popUpToInclusive = inclusive
            this.popUpToSaveState = saveState
        }

        fun setEnterAnim(@AnimRes enterAnim: Int) = apply {
            this.enterAnim = enterAnim
        }

        fun setExitAnim(@AnimRes exitAnim: Int) = apply {
            this.exitAnim = exitAnim
        }

        fun setPopEnterAnim(@AnimRes popEnterAnim: Int) = apply {
            this.popEnterAnim = popEnterAnim
        }

        fun setPopExitAnim(@AnimRes popExitAnim: Int) = apply {
            this.popExitAnim = popExitAnim
        }

        fun build(): NavOptions {
            val route = popUpToRoute
            // A non-null route selects the route constructor, which ignores popUpToId and derives
            // the id from the route instead.
            return if (route != null) {
                NavOptions(
                    singleTop,
                    restoreState,
                    route,
                    popUpToInclusive,
                    popUpToSaveState,
                    enterAnim,
                    exitAnim,
                    popEnterAnim,
                    popExitAnim
                )
            } else {
                NavOptions(
                    singleTop,
                    restoreState,
                    popUpToId,
                    popUpToInclusive,
                    popUpToSaveState,
                    enterAnim,
                    exitAnim,
                    popEnterAnim,
                    popExitAnim
                )
            }
        }
    }
}
