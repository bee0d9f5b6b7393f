/*
 * Lets Gson nest a billing-details payload under the JSON key payment_source, and lets it pass
 * through a Parcel by handing both writing and reading to the payload's own Parcelable code.
 */
package com.cyvator.api.entities.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateBillingDetailsRequest(
    @SerializedName("payment_source") val requestData: UpdateBillingDetailsRequestData
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = UpdateBillingDetailsRequestCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        requestData.writeToParcel(dest, flags)
    }

    class UpdateBillingDetailsRequestCreator : Parcelable.Creator<UpdateBillingDetailsRequest> {
        /**
         * This read must stay paired with writeToParcel, which writes no header of its own, so the
         * parcel holds only the payload's fields.
         */
        override fun createFromParcel(source: Parcel) = UpdateBillingDetailsRequest(
            UpdateBillingDetailsRequestData.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<UpdateBillingDetailsRequest?> = arrayOfNulls(size)
    }
}
