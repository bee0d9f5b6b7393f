/*
 * Holds the card or bank-account details of one billing method and lets Android carry them inside
 * a Parcel. writeToParcel writes the fields in a fixed order, and the nested BillingDetailsCreator
 * reads them back in that same order, so a field added, removed or moved in one place must be
 * changed in the other. The CREATOR field exposes that creator under the name Android's Parcelable
 * mechanism looks up.
 */
package com.cyvator.core.billing.detail.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.response.AccountType
import com.cyvator.api.entities.response.CardType
import com.cyvator.api.entities.response.CountryCode

data class BillingDetails(

    val cardType : CardType?,
    val cardNumber : String?,
    val name : String?,
    val firstName : String?,
    val lastName : String?,
    val expiry : String?,
    val zipCode : String?,

    val country : CountryCode?,
    val accountNumber : String?,
    val accountType : AccountType?,
    val type : String?,
    val isDefault : Boolean?

) : Parcelable {

    /**
     * Returns 0 because the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the argument order in createFromParcel, or every later value
     * is read into the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(cardType, flags)
        out.writeString(cardNumber)
        out.writeString(name)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(expiry)
        out.writeString(zipCode)

        out.writeParcelable(country, flags)
        out.writeString(accountNumber)
        out.writeParcelable(accountType, flags)
        out.writeString(type)
        // A presence flag precedes the value of the nullable Boolean
        if (isDefault == null) {
            out.writeInt(0)
        } else {
            // For example, false writes 1 then 0, true writes 1 then 1, and null writes only 0.
            out.writeInt(1)
            out.writeInt(if (isDefault) 1 else 0)
        }
    }

    class BillingDetailsCreator : Parcelable.Creator<BillingDetails> {
        override fun createFromParcel(parcel: Parcel): BillingDetails {
            // Each nested Parcelable is read with this class's loader. The last argument reads the
            // presence flag and reads a second int only when that flag is not 0.
            return BillingDetails(parcel.readParcelable(BillingDetails::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                parcel.readParcelable(BillingDetails::class.java.classLoader),
                parcel.readString(),
                parcel.readParcelable(BillingDetails::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()!=0
                )


        }

        /**
         * Every slot starts as null, which newArray allows through its nullable element type.
         */
        override fun newArray(size : Int) : Array<out BillingDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BillingDetails> = BillingDetailsCreator()
    }
}
