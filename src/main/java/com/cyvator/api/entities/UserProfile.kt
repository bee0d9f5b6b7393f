/*
 * Holds a user's profile as mapped from JSON field names by Gson, and flattens it into an Android
 * Parcel and back. writeToParcel and CREATOR.createFromParcel must agree on field order and
 * encoding. Strings go in directly, since Parcel strings may be null, while nullable numbers,
 * booleans and Gender are each preceded by a 0/1 presence flag. birthDate travels as a
 * Java-serialized object.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

data class UserProfile(
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("address") val address: String?,
    @SerializedName("address2") val address2: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip") val zip: String?,
    @SerializedName("phone_main") val phoneMain: String?,
    @SerializedName("phone_home") val phoneHome: String?,
    @SerializedName("phone_work") val phoneWork: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("timezone") val timezone: String?,
    @SerializedName("weight") val weight: Int?,
    @SerializedName("height") val height: Int?,
    @SerializedName("birth_date") val birthDate: LocalDate?,
    @SerializedName("gender") val gender: Gender?,
    @SerializedName("emergency_name") val emergencyName: String?,
    @SerializedName("emergency_phone") val emergencyPhone: String?,
    @SerializedName("need_shoes") val needShoes: Boolean?,
    @SerializedName("shoe_size") val shoeSize: String?,
    @SerializedName("screen_name") val screenName: String?,
    @SerializedName("hide_metrics") val hideMetrics: Boolean?,
    @SerializedName("booked_off_waitlist_notifications") val isBookedOffWaitlistNotificationEnabled: Boolean?,
    @SerializedName("covid_waiver_accepted_at") val healthCheckWaiverAcceptDate: String?,
    @SerializedName("covid_waiver_error") val healthCheckWaiverError: Boolean?,
    @SerializedName("barcode") val barcode: String?,
    @SerializedName("barcode_image") val barcodeUrl: String?
) : Parcelable {

    // Fields are written in constructor order and createFromParcel reads them back by position, so
    // adding, removing or reordering a field here needs the same change at the matching argument
    // there, or every later value is misread.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(address)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(phoneMain)
        parcel.writeString(phoneHome)
        parcel.writeString(phoneWork)
        parcel.writeString(countryCode)
        parcel.writeString(timezone)
        // A nullable Int becomes a presence flag then the value: weight 70 writes 1 then 70, null
        // writes only 0, and on 0 the reader skips its second readInt.
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        // writeSerializable accepts null, so birthDate needs no flag; readSerializable gives back
        // null for it and the result is cast to LocalDate?.
        parcel.writeSerializable(birthDate)
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Gender is written inline after its flag with no class name, so the reader must call
            // Gender.CREATOR at this exact position.
            gender.writeToParcel(parcel, flags)
        }
        parcel.writeString(emergencyName)
        parcel.writeString(emergencyPhone)
        if (needShoes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans use two ints: true writes 1,1, false writes 1,0 and null writes just 0; the
            // reader maps a nonzero second int to true.
            parcel.writeInt(if (needShoes) 1 else 0)
        }
        parcel.writeString(shoeSize)
        parcel.writeString(screenName)
        if (hideMetrics == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hideMetrics) 1 else 0)
        }
        if (isBookedOffWaitlistNotificationEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBookedOffWaitlistNotificationEnabled) 1 else 0)
        }
        parcel.writeString(healthCheckWaiverAcceptDate)
        if (healthCheckWaiverError == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (healthCheckWaiverError) 1 else 0)
        }
        parcel.writeString(barcode)
        parcel.writeString(barcodeUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserProfile> {
        /**
         * Kotlin evaluates constructor arguments left to right, which makes the reads follow write
         * order and lets each flag readInt run before its value readInt; the first two strings use
         * !! and throw if a null name was written.
         */
        override fun createFromParcel(parcel: Parcel): UserProfile =
            UserProfile(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as LocalDate?,
                if (parcel.readInt() == 0) null else Gender.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )

        /**
         * Returns an array of the requested size holding only nulls, as Parcelable.Creator
         * requires for typed arrays.
         */
        override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
    }
}
