/*
 * Carries a referral's optional id, first name, last name and studio location so Android can pass
 * it between components. writeToParcel and CREATOR.createFromParcel must handle the four values in
 * the same order.
 */
package com.cyvator.logic.referral

import android.os.Parcel
import android.os.Parcelable

import com.cyvator.core.studio.StudioDto

data class MobileReferralDTO(
    val referralId: Int?,
    val firstName: String?,
    val lastName: String?,
    val location: StudioDto?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the nullable id follows
        if (referralId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(referralId)
        }
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeParcelable(location, flags)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MobileReferralDTO> {
            override fun createFromParcel(parcel: Parcel): MobileReferralDTO {
                // Reads must mirror writeToParcel exactly: the flag, then the id only when the
                // flag is nonzero, then both names, then the location. A null id writes just 0, so
                // the reader returns null without reading a second int, and every later read stays
                // aligned.
                return MobileReferralDTO(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(MobileReferralDTO::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<MobileReferralDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
