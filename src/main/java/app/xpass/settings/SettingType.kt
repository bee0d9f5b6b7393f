/*
 * Lists the three settings entries and maps each one to a drawable icon and a string title.
 */
package app.xpass.settings

import com.myperformanceiq.yogasix.R

enum class SettingType {

    SCHEDULE,
    PLANS,
    BILLING_DETAILS;


    /**
     * Both when expressions cover every constant, so adding a constant without a matching branch
     * fails to compile.
     */
    fun getIconRes(): Int {
        return when (this) {
            SCHEDULE -> R.drawable.ic_billing
            PLANS -> R.drawable.ic_profile
            BILLING_DETAILS -> R.drawable.ic_memberships
        }
    }

    fun getTitleRes(): Int {
         return when (this) {
             SCHEDULE -> R.string.xpass_settings_type_schedule
             PLANS -> R.string.xpass_settings_type_plans
             BILLING_DETAILS -> R.string.xpass_settings_type_billing_details
         }
    }

}
