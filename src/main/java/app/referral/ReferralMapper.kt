/*
 * Converts referral API responses into MobileReferralDTOs, singly or as a list, and reads location
 * names out of an array of them.
 */
package app.referral

import com.cyvator.api.entities.response.MobileReferralResponse
import com.cyvator.logic.referral.MobileReferralDTO
import studio.toStudioDto

fun toReferralDto(response: MobileReferralResponse): MobileReferralDTO {
    return MobileReferralDTO(
        referralId = response.referralId,
        firstName = response.firstName,
        lastName = response.lastName,
        location = response.location?.toStudioDto()?.apply {
            referralId = response.referralId
        }
    )
}

fun toReferralDtos(response: List<MobileReferralResponse>) = response.map {
    toReferralDto(it)
}

fun Array<MobileReferralDTO>?.toStudioNames(): List<String>? {
    return this?.map {
        // A referral with no location yields an empty name, so the result keeps one entry per
        // referral.
        it.location?.name ?: ""
    }
}
