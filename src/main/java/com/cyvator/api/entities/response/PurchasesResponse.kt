/*
 * Holds a list of purchases with a credit total and derives the remaining credits from them. The
 * parcel holds a purchase count, then the Purchase records, then totalCredits.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.Purchase
import com.google.gson.annotations.SerializedName

data class PurchasesResponse(
        @SerializedName("purchases")
        val purchases: List<Purchase>,
        @SerializedName("total_credits")
        val totalCredits: Int

) : Parcelable {
    constructor(source: Parcel) : this(
            source.run{ List<Purchase>(readInt()){Purchase.CREATOR.createFromParcel(source)}},
            source.readInt()
    )

    /**
     * Subtracts the sum of every purchase's creditCountRemaining from totalCredits and clamps the
     * result at zero. For example, totalCredits 10 with counts 3 and 4 gives 3, while counts 5 and
     * 8 give -3, which is returned as 0.
     */
    fun getRemainingCredits() = maxOf(
            0,
            totalCredits - purchases.fold(0) { acc, purchase ->
                purchase.creditCountRemaining + acc
            }
    )


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(purchases.size)
        purchases.forEach {
            it.writeToParcel(this, flags)
        }
        writeInt(totalCredits)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasesResponse> = object : Parcelable.Creator<PurchasesResponse> {
            override fun createFromParcel(source: Parcel): PurchasesResponse = PurchasesResponse(source)
            override fun newArray(size: Int): Array<PurchasesResponse?> = arrayOfNulls(size)
        }
    }
}
