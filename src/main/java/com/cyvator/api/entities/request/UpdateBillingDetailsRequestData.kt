/*
 * Holds the optional card and bank-account fields of a billing update, each mapped to a snake_case
 * JSON key for Gson, and flattens them into a Parcel and back. writeToParcel and the creator go
 * through the twelve fields in one fixed order, and they must stay in step. The Parcel holds no
 * field names, so reordering or adding a field on only one side shifts every later read.
 */
package com.cyvator.api.entities.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateBillingDetailsRequestData(
    @SerializedName("cc_number") val cardNumber: String? = null,
    @SerializedName("cc_security_code") val cardCcv: String? = null,
    @SerializedName("cc_exp_month") val cardExpiryMonth: String? = null,
    @SerializedName("cc_exp_year") val cardExpiryYear: String? = null,
    @SerializedName("zip") val zipCode: String? = null,
    @SerializedName("country_code") val countryCode: String? = null,
    @SerializedName("is_default") val isDefault: Boolean? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("bank_routing_number") val routingNumber: String? = null,
    @SerializedName("bank_account_number") val accountNumber: String? = null,
    @SerializedName("bank_account_type") val accountType: String? = null
) : Parcelable {
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = UpdateBillingDetailsRequestDataCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Strings are written with writeString, which also accepts null, so the eleven nullable
     * strings need no presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardNumber)
        dest.writeString(cardCcv)
        dest.writeString(cardExpiryMonth)
        dest.writeString(cardExpiryYear)
        dest.writeString(zipCode)
        dest.writeString(countryCode)
        // Presence flag first, then the value when present
        if (isDefault == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0.
            dest.writeInt(if (isDefault) 1 else 0)
        }
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(routingNumber)
        dest.writeString(accountNumber)
        dest.writeString(accountType)
    }

    class UpdateBillingDetailsRequestDataCreator : Parcelable.Creator<UpdateBillingDetailsRequestData> {
        /**
         * Kotlin evaluates arguments left to right, so the reads run in the order the fields were
         * written. The isDefault argument reads a second int only when the first int is nonzero.
         */
        override fun createFromParcel(source: Parcel) = UpdateBillingDetailsRequestData(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<UpdateBillingDetailsRequestData?> = arrayOfNulls(size)
    }
}
