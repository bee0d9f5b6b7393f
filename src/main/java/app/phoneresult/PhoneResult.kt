/*
 * Holds a phone number together with an optional message, a list of mobile referrals, a first name
 * and a second name.
 */
package app.phoneresult

import com.cyvator.logic.referral.MobileReferralDTO

data class PhoneResultModel
    (
        val phone: String,
        val message: String? = null,
        val mobileReferrals: MutableList<MobileReferralDTO>? = null,
        val firstName: String? = null,
        val secondName: String? = null
)
