/*
 * Describes one video-on-demand subscription plan that Gson fills from snake_case keys, with all
 * six fields kept as strings, including the amount. Two flags classify the plan by exact,
 * case-sensitive string match. The Parcelable code writes and reads the six strings in declaration
 * order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VodSubscriptionsPlan(
        @SerializedName("subscription_id") val subscriptionId: String,
        @SerializedName("subscription_type") val subscriptionType: String,
        @SerializedName("subscription_brand") val subscriptionBrand: String,
        @SerializedName("subscription_source") val subscriptionSource: String,
        @SerializedName("subscription_plan_name") val subscriptionName: String,
        @SerializedName("subscription_amount") val subscriptionAmount: String
) : Parcelable {

    /**
     * True only for the exact lowercase value "googleplay"; a value such as "GooglePlay" or one
     * with padding gives false.
     */
    val isGooglePlay: Boolean
        get() = "googleplay" == subscriptionSource

    val isMultiple: Boolean
        get() = "multiple" == subscriptionType

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<VodSubscriptionsPlan> {
            // The positional arguments follow the constructor's order, which must equal the write
            // order in writeToParcel below, because the parcel holds bare strings with no keys.
            override fun createFromParcel(parcel: Parcel): VodSubscriptionsPlan {
                return VodSubscriptionsPlan(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<VodSubscriptionsPlan>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(subscriptionId)
        out.writeString(subscriptionType)
        out.writeString(subscriptionBrand)
        out.writeString(subscriptionSource)
        out.writeString(subscriptionName)
        out.writeString(subscriptionAmount)
    }
}
