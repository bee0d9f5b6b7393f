/*
 * Holds one stored payment method, either card or bank account, as Gson maps it from JSON keys
 * such as cc_last4, and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens the fields in declaration order. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order. Each nullable nested parcelable gets an int marker first, 0 for
 * null and 1 for present, and isDefault travels as an int. Both sides must therefore keep every
 * marker and field at the same position.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentSource(
        @SerializedName("cc_last4")
        val cardDigits: String,
        @SerializedName("cc_type")
        val cardType: CardType?,
        @SerializedName("cc_exp_month")
        val cardExpMonth: String,
        @SerializedName("cc_exp_year")
        val cardExpYear: String,

        @SerializedName("first_name")
        val firstName: String?,
        @SerializedName("last_name")
        val lastName: String?,
        @SerializedName("address")
        val address: String?,
        @SerializedName("address2")
        val address2: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("state")
        val state: String?,
        @SerializedName("zip")
        val zip: String?,
        @SerializedName("country_code")
        val countryCode: CountryCode?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("is_default")
        val isDefault: Boolean,
        @SerializedName("bank_account_type")
        val accountType: AccountType?,
        @SerializedName("bank_account_number_last4")
        val accountNumber: String?


) : Parcelable {
    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel wrote them. Each
     * readInt before CardType, CountryCode or AccountType consumes the presence marker. The nested
     * object is read only when that marker is nonzero; otherwise the field becomes null and
     * nothing more is consumed for it.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            if (source.readInt() == 0) null else CardType.CREATOR.createFromParcel(source),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else CountryCode.CREATOR.createFromParcel(source),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            if (source.readInt() != 0) AccountType.CREATOR.createFromParcel(source) else null,
            source.readString()
    )


    override fun describeContents() = 0

    /**
     * Writing a field out of order here, or adding one without a matching read in the Parcel
     * constructor, shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cardDigits)
        if (cardType == null) writeInt(0) else {
            writeInt(1)
            cardType.writeToParcel(dest, flags)
        }
        writeString(cardExpMonth)
        writeString(cardExpYear)
        writeString(firstName)
        writeString(lastName)
        writeString(address)
        writeString(address2)
        writeString(city)
        writeString(state)
        writeString(zip)
        if (countryCode == null) writeInt(0) else {
            writeInt(1)
            countryCode.writeToParcel(dest, flags)
        }
        writeString(email)
        writeString(phone)
        writeString(type)
        // Booleans are stored as 1 or 0, and the constructor turns any nonzero value back into
        // true.
        writeInt(if (isDefault) 1 else 0)
        if (accountType == null) writeInt(0) else {
            writeInt(1)
            accountType.writeToParcel(dest, flags)
        }
        writeString(accountNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSource> = object : Parcelable.Creator<PaymentSource> {
            override fun createFromParcel(source: Parcel): PaymentSource = PaymentSource(source)
            override fun newArray(size: Int): Array<PaymentSource?> = arrayOfNulls(size)
        }
    }
}
