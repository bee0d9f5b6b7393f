package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import n9.c_2

/**
 * Parcelable form of one stored payment method, holding card fields and bank account fields side
 * by side; the constructor below reads exactly the sequence writeToParcel writes, so any field
 * added or moved must change both in the same place.
 */
data class PaymentSource(
        @c_2("cc_last4")
        val cardDigits: String,
        @c_2("cc_type")
        val cardType: CardType?,
        @c_2("cc_exp_month")
        val cardExpMonth: String,
        @c_2("cc_exp_year")
        val cardExpYear: String,

        @c_2("first_name")
        val firstName: String?,
        @c_2("last_name")
        val lastName: String?,
        @c_2("address")
        val address: String?,
        @c_2("address2")
        val address2: String?,
        @c_2("city")
        val city: String?,
        @c_2("state")
        val state: String?,
        @c_2("zip")
        val zip: String?,
        @c_2("country_code")
        val countryCode: CountryCode?,
        @c_2("email")
        val email: String?,
        @c_2("phone")
        val phone: String?,
        @c_2("type")
        val type: String?,
        @c_2("is_default")
        val isDefault: Boolean,
        @c_2("bank_account_type")
        val accountType: AccountType?,
        @c_2("bank_account_number_last4")
        val accountNumber: String?


) : Parcelable {
    /**
     * Each nullable Parcelable field sits behind an int flag, 0 for null and nonzero for present,
     * written before its body; reading the flag out of turn shifts every later field.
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

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cardDigits)
        // The flag is written first so the reader knows whether a CardType body follows; a null
        // cardType takes four bytes and no body.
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
        // Booleans travel as ints, 1 or 0, and are read back as "nonzero means true".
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
