/*
 * Carries the sign-up details sent to register a user, mapped to JSON keys for Gson, plus a
 * locationName kept alongside them. It copies all nine fields to and from a Parcel in one matching
 * order. platform and mobileOfferFlow have defaults for callers that leave them out.
 */
package com.cyvator.api.entities.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserRegistration(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("location_id") val locationId: String,
    @SerializedName("phone_main") val phone: String,
    @SerializedName("platform") val platform: String = "mobile",
    @SerializedName("mobile_offer_flow") val mobileOfferFlow: Boolean = false,
    val locationName: String
) : Parcelable {
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = UserRegistrationCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Every field is written, including locationName, which alone has no SerializedName annotation.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(password)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(locationId)
        dest.writeString(phone)
        dest.writeString(platform)
        // mobileOfferFlow is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (mobileOfferFlow) 1 else 0)
        dest.writeString(locationName)
    }

    class UserRegistrationCreator : Parcelable.Creator<UserRegistration> {
        /**
         * Defaults are not applied here, so platform and mobileOfferFlow come back exactly as
         * written. Each string is asserted non-null with !!, which throws if the parcel holds null
         * in that slot.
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
