package app.location

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.cyvator.core.referral.phone.PhoneParamsModel
import com.myperformanceiq.yogasix.R
import java.util.UUID

/**
 * Navigation of the Xpass screens. A screen opens the next one by destination id with one argument
 * of any type; the argument stays here (a text or Parcelable one also in the screen's arguments, so
 * that it outlives the process) and the next screen reads it back with getParams. Going
 * back may hand a result to the screen below, read with getResult. It also holds the Xpass
 * session flags the screens check. The screens reach it under several accessor and method names,
 * all of which lead to the members below.
 */
object AppNavigator {

    private const val ARGUMENT_KEY = "app_navigator_argument"
    private const val ARGUMENT_VALUE_KEY = "app_navigator_argument_value"
    private const val PROCESS_KEY = "app_navigator_process"

    /** Tells this process's argument keys from those of a process that the screen outlived. */
    private val processToken = UUID.randomUUID().toString()

    private val arguments = mutableMapOf<Int, Any?>()
    private var nextArgumentKey = 1
    private var result: Any? = null
    private var signedIn = false
    private var flowActive = false
    private var hasResult = false

    /**
     * Whether classes show their availability instead of being booked directly.
     */
    val isAvailabilityEnabled: Boolean = false

    val state = State()

    class State {
        /**
         * Booking is blocked while no Xpass user is signed in.
         */
        fun isBlocked(): Boolean = !signedIn
    }

    // region accessors

    @JvmStatic
    fun getInstance(): AppNavigator = this

    fun instance(): AppNavigator = this

    @get:JvmName("instanceValue")
    val instance: AppNavigator
        get() = this

    fun get(): AppNavigator = this

    fun current(): AppNavigator = this

    fun navigator(): AppNavigator = this

    @get:JvmName("navigatorValue")
    val navigator: AppNavigator
        get() = this

    fun getNavigator(): AppNavigator = this

    val shared: AppNavigator
        get() = this

    fun router(): Router = Router

    // endregion

    // region navigation

    /**
     * Opens destination (or action) id from fragment, handing it argument. A null id goes back.
     */
    fun navigate(fragment: Fragment, id: Int?, argument: Any? = null) {
        if (id == null) {
            navigateBack(fragment)
            return
        }
        // A screen already on the back stack, opened with no argument, is returned to (the screens
        // go back to the tab or screen a flow started from this way).
        val controller = fragment.findNavController()
        if (argument == null && controller.currentDestination?.id != id &&
            runCatching { controller.getBackStackEntry(id) }.isSuccess) {
            controller.popBackStack(id, false)
            return
        }
        val key = nextArgumentKey++
        arguments[key] = argument
        controller.navigate(id, Bundle().apply {
            putInt(ARGUMENT_KEY, key)
            putString(PROCESS_KEY, processToken)
            if (argument is String) putString(ARGUMENT_VALUE_KEY, argument)
            if (argument is Parcelable) putParcelable(ARGUMENT_VALUE_KEY, argument)
            // The phone screen reads its PhoneParamsModel from its navigation arguments, under "model".
            if (argument is PhoneParamsModel) putParcelable("model", argument)
        })
    }

    fun navigateTo(fragment: Fragment, id: Int, params: Any? = null) = navigate(fragment, id, params)

    fun navigateWithParams(fragment: Fragment, id: Int, params: Any?) = navigate(fragment, id, params)

    fun navigateWithArgs(fragment: Fragment, id: Int, args: Any?) = navigate(fragment, id, args)

    fun navigateWithModel(fragment: Fragment, id: Int, model: Any?) = navigate(fragment, id, model)

    fun presentWithParams(fragment: Fragment, id: Int, params: Any?) = navigate(fragment, id, params)

    fun showAlert(fragment: Fragment, id: Int, alert: Any?) = navigate(fragment, id, alert)

    /**
     * Leaves fragment's screen; result, when given, goes to the screen below (getResult).
     */
    fun navigateBack(fragment: Fragment, result: Any? = null) {
        if (result != null) this.result = result
        fragment.findNavController().popBackStack()
    }

    fun back(fragment: Fragment) = navigateBack(fragment)

    fun popBack(fragment: Fragment) = navigateBack(fragment)

    fun goBack(fragment: Fragment) = navigateBack(fragment)

    fun close(fragment: Fragment) = navigateBack(fragment)

    fun pop(fragment: Fragment) = navigateBack(fragment)

    fun dismissFragment(fragment: Fragment) = navigateBack(fragment)

    /**
     * Called when a picker screen is done: it goes back to the screen that opened it.
     */
    fun open(fragment: Fragment) = navigateBack(fragment)

    // endregion

    // region arguments and results

    /**
     * The argument fragment's screen was opened with, or null.
     */
    fun getParams(fragment: Fragment): Any? {
        val bundle = fragment.arguments
        @Suppress("DEPRECATION")
        if (bundle?.containsKey(ARGUMENT_VALUE_KEY) == true) return bundle.get(ARGUMENT_VALUE_KEY)
        if (bundle?.getString(PROCESS_KEY) != processToken) return null
        val key = bundle.getInt(ARGUMENT_KEY, 0)
        return arguments[key]
    }

    fun getArgument(fragment: Fragment): Any? = getParams(fragment)

    fun argument(fragment: Fragment): Any? = getParams(fragment)

    fun getPayload(fragment: Fragment): Any? = getParams(fragment)

    fun currentParams(fragment: Fragment): Any? = getParams(fragment)

    /**
     * The result the screen above handed back, read once; without one, the screen's own argument.
     */
    fun getResult(fragment: Fragment): Any? {
        val pending = result ?: return getParams(fragment)
        result = null
        return pending
    }

    fun getReturnArgs(fragment: Fragment): Any? = getResult(fragment)

    /**
     * A screen's arguments are kept while it can be returned to, so leaving it keeps them.
     */
    fun unbind(fragment: Fragment) = Unit

    fun detach(fragment: Fragment) = Unit

    fun unregister(fragment: Fragment) = Unit

    // endregion

    // region tabs

    private fun navController(activity: Activity): NavController =
        Navigation.findNavController(activity, R.id.main_container)

    /**
     * The first of ids that is on the back stack, or null.
     */
    fun currentTabIdIn(activity: Activity, ids: List<Int>): Int? {
        val controller = navController(activity)
        return ids.firstOrNull { id ->
            try {
                controller.getBackStackEntry(id)
                true
            } catch (e: IllegalArgumentException) {
                false
            }
        }
    }

    /**
     * The screen below the current one.
     */
    fun currentTabId(activity: Activity): Int? = navController(activity).previousBackStackEntry?.destination?.id

    // endregion

    // region session

    fun publish(signedIn: Boolean) {
        this.signedIn = signedIn
    }

    fun isSignedIn(): Boolean = signedIn

    fun isLoggedIn(): Boolean = signedIn

    val isAuthenticated: Boolean
        get() = signedIn

    fun isGuest(): Boolean = !signedIn

    fun setFlowActive(active: Boolean) {
        flowActive = active
    }

    /**
     * Whether an Xpass sign-in flow (choose studio, waiver) is still open; the waiver ends it.
     */
    fun isFlowActive(): Boolean = flowActive

    fun setHasResult(hasResult: Boolean) {
        this.hasResult = hasResult
        if (!hasResult) result = null
    }

    /**
     * Asks for the location permission the Xpass search needs.
     */
    fun requestLocation(fragment: Fragment) {
        fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
    }

    // endregion

    /**
     * The same navigation under the names the class screen uses.
     */
    object Router {
        fun navigateTo(fragment: Fragment, nextStep: Int, param: Any? = null) = navigate(fragment, nextStep, param)

        fun getParam(fragment: Fragment): Any? = getParams(fragment)

        fun back(fragment: Fragment) = navigateBack(fragment)
    }
}
