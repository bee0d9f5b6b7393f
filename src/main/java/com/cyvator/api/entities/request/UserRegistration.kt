package com.cyvator.api.entities.request

import android.os.Parcel
import android.os.Parcelable
import n9.c_2

data class UserRegistration(
    @c_2("email") val email: String,
    @c_2("password") val password: String,
    @c_2("first_name") val firstName: String,
    @c_2("last_name") val lastName: String,
    @c_2("location_id") val locationId: String,
    @c_2("phone_main") val phone: String,
    @c_2("platform") val platform: String = "mobile",
    @c_2("mobile_offer_flow") val mobileOfferFlow: Boolean = false,
    val locationName: String
) : Parcelable {
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = UserRegistrationCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Every field is written, including locationName, which alone has no c_2 annotation.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(password)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(locationId)
        dest.writeString(phone)
        dest.writeString(platform)
        dest.writeInt(if (mobileOfferFlow) 1 else 0)
        dest.writeString(locationName)
    }

    class UserRegistrationCreator : Parcelable.Creator<UserRegistration> {
        /**
         * Arguments are positional, so platform and mobileOfferFlow come from the parcel rather
         * than their defaults. locationName, declared last, is read last. Every string uses !!
         * since all were written non-null.
         */
        override fun createFromParcel(source: Parcel) = UserRegistration(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<UserRegistration?> = arrayOfNulls(size)
    }
}
