/*
 * Holds four rowing summary values in JSON-mapped fields and parcels them as four ints in
 * declaration order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RowingSummaryStats(
    @SerializedName("high_pace") val highPace: Int = 0,
    @SerializedName("avg_pace") val avgPace: Int = 0,
    @SerializedName("distance") val distance: Int = 0,
    @SerializedName("avg_power") val avgPower: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(highPace)
            writeInt(avgPace)
            writeInt(distance)
            writeInt(avgPower)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RowingSummaryStats> = RowingSummaryStatsCreator()
    }

    class RowingSummaryStatsCreator : Parcelable.Creator<RowingSummaryStats> {
        /**
         * Reads in the same order writeToParcel writes: highPace, avgPace, distance, avgPower.
         */
        override fun createFromParcel(parcel: Parcel) = RowingSummaryStats(
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()
        )

        override fun newArray(size: Int): Array<RowingSummaryStats?> = arrayOfNulls(size)
    }
}
