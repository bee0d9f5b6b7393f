/*
 * Resolves message ids to localized text through the application's resources as the StringSource
 * implementation. A small set of fixed ids is first translated to string resource ids, and then
 * every id, mapped or not, is looked up with Application.getString.
 */
package app.resources

import android.app.Application
import app.text.StringSource
import com.myperformanceiq.yogasix.R

class StringResourceProvider(private val application: Application) : StringSource {

    /**
     * Maps stable numeric message ids onto localized resources; any other id is taken as a string
     * resource id (R.string.*), as StringSource callers pass.
     */
    override fun getString(id: Int): String =
        when(id) {
            // For example, getString(3) selects R.string.error_timeout here and returns its text.
            // Ids with no branch, such as a real R.string value, go to Application.getString
            // unchanged, which throws Resources.NotFoundException if no resource has that id.
            1 -> R.string.error_generic_subtitle
            2 -> R.string.error_no_internet
            3 -> R.string.error_timeout
            4 -> R.string.error_network_400
            5 -> R.string.error_network_408
            6 -> R.string.error_network_500
            7 -> R.string.error_network_501
            8 -> R.string.error_network_503
            9 -> R.string.error_network_504
            11 -> R.string.booking_confirmation_join_waitlist_error
            12 -> R.string.booking_confirmation_cancel_error
            13 -> R.string.booking_confirmation_leave_waitlist_error
            14 -> R.string.update_billing_details_error
            15 -> R.string.spot_selection_spot_booked_error
            16 -> R.string.purchase_generic_error
            17 -> R.string.home_studio_unfavorite_error
            18 -> R.string.error_booking_check_in
            19 -> R.string.message_success_goal_updation
            20 -> R.string.studios_generic_error
            21 -> R.string.studio_count_placeholder
            22 -> R.string.brand_name
            23 -> R.string.message_profile_update
            24 -> R.string.error_no_subscription_to_restore
            25 -> R.string.activate_xplus_subscription_success
            else -> id
        }.let { resourceId ->
            application.getString(resourceId)
        }
}
