/*
 * Wraps one store product id string, mapped by Gson from the googleplay key, and parcels it as
 * that single string.
 */
package com.cyvator.zypeapi.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarketplaceDetails(
        @SerializedName("googleplay")
        val googlePlay: String = ""
) : Parcelable {

    /** The Google Play product id of the plan. */
    val value: String
        get() = googlePlay

    fun values(): String = googlePlay

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // This one write is the whole parcel layout, so createFromParcel reads exactly one string
        // back.
        writeString(googlePlay)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketplaceDetails> = MarketplaceDetailsCreator()
    }

    class MarketplaceDetailsCreator : Parcelable.Creator<MarketplaceDetails> {

        override fun createFromParcel(parcel: Parcel): MarketplaceDetails = MarketplaceDetails(parcel.readString())

        override fun newArray(size: Int): Array<out MarketplaceDetails?> = arrayOfNulls(size)

    }

}
