/*
 * Wraps a single PurchaseSummary returned under the purchase key and makes it Parcelable by
 * delegating entirely to that summary's own parcel format.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.PurchaseSummary
import com.google.gson.annotations.SerializedName

data class PurchaseResponse(
       @SerializedName("purchase")
       val purchase: PurchaseSummary

) : Parcelable {
    constructor(source: Parcel) : this(
            PurchaseSummary.CREATOR.createFromParcel(source)
    )


    override fun describeContents() = 0

    /**
     * No marker or extra field is written, so the parcel holds only the summary's own contents,
     * and the constructor reads them straight back with PurchaseSummary.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        purchase.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseResponse> = object : Parcelable.Creator<PurchaseResponse> {
            override fun createFromParcel(source: Parcel): PurchaseResponse = PurchaseResponse(source)
            override fun newArray(size: Int): Array<PurchaseResponse?> = arrayOfNulls(size)
        }
    }
}
