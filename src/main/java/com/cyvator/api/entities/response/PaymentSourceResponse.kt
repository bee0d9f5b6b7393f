/*
 * Wraps the optional list of payment sources returned under payment_sources and makes it
 * Parcelable.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentSourceResponse(
        @SerializedName("payment_sources")
        val paymentSources: List<PaymentSource>?

) : Parcelable {
    /**
     * The parcel holds a null marker and, if that marker is 1, a count followed by that many
     * PaymentSource records. For example, 1, 2, A, B yields a two-element list, while a leading 0
     * yields null rather than an empty list.
     */
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.run{ List<PaymentSource>(readInt()){PaymentSource.CREATOR.createFromParcel(source)}}
    )


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (paymentSources == null) writeInt(0) else {
            writeInt(1)
            dest.writeInt(paymentSources.size)
            paymentSources.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSourceResponse> = object : Parcelable.Creator<PaymentSourceResponse> {
            override fun createFromParcel(source: Parcel): PaymentSourceResponse = PaymentSourceResponse(source)
            override fun newArray(size: Int): Array<PaymentSourceResponse?> = arrayOfNulls(size)
        }
    }
}
