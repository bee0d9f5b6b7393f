/*
 * Holds a gift card's token and balance as nullable strings that Gson fills in, and copies both
 * through a Parcel so the card can be passed between Android components.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GiftCard(

    @SerializedName("acct_token") val acctToken: String?,
    @SerializedName("balance") val balance: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the constructor argument order in createFromParcel; writeString
     * accepts null, so null fields round-trip as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(acctToken)
        out.writeString(balance)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GiftCard> = object : Parcelable.Creator<GiftCard> {
            override fun createFromParcel(parcel: Parcel): GiftCard =
                GiftCard(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<GiftCard?> = arrayOfNulls(size)
        }
    }
}
