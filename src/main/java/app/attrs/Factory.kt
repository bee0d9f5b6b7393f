/*
 * Maps the names used by splash and deep-link code onto the app graph's NavDirections actions,
 * passing the date, package params and promo id straight through.
 */
package app.attrs

import com.cyvator.core.purchase.entities.PackagesScreenParams
import org.joda.time.LocalDate

/** The names the splash and deep-link callers use for the app graph's actions. */
object Factory {
    fun navigateToDate(date: LocalDate?) = NavDirections.displayClasses(date)

    fun displayPackages(params: PackagesScreenParams?, promoId: Int) = NavDirections.displayPackages(params, promoId)

    /**
     * The welcome call leads to the schedule action.
     */
    fun displayWelcome() = NavDirections.displaySchedule()

    fun displayLogin() = NavDirections.displayUserActivity()

    fun displaySignUp() = NavDirections.displayGoOnboarding()
}
