/*
 * Parcels the form's nine fields, with writeToParcel and CREATOR handling them in declaration
 * order.
 */
package com.cyvator.core.auth

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.studio.StudioDto

/**
 * What the user has typed into the registration form so far, carried between the sign-up screens.
 */
data class RegistrationFormDto(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val password: String? = null,
    val studio: StudioDto? = null,
    val mobileOfferFlow: Boolean = false,
    val referralSource: String? = null,
    val isFormEnabled: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(phone)
        dest.writeString(password)
        // A null studio is written as null and read back as null.
        dest.writeParcelable(studio, flags)
        // Flags are written as 1 or 0, and reading treats any non-zero value as true.
        dest.writeInt(if (mobileOfferFlow) 1 else 0)
        dest.writeString(referralSource)
        dest.writeInt(if (isFormEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegistrationFormDto> = object : Parcelable.Creator<RegistrationFormDto> {
            // The arguments are positional, so this order must match both the constructor and
            // writeToParcel: five strings, then the studio, the offer flag, the referral source,
            // and isFormEnabled.
            override fun createFromParcel(source: Parcel): RegistrationFormDto = RegistrationFormDto(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readParcelable(StudioDto::class.java.classLoader),
                source.readInt() != 0,
                source.readString(),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<RegistrationFormDto?> = arrayOfNulls(size)
        }
    }
}
