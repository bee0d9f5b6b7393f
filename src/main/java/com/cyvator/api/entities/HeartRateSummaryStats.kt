/*
 * Holds the summary of heart-rate results across classes, with an average, calories, points and
 * zone values, and flattens them into a Parcel. The three ints come first, followed by the zone
 * list prefixed with its size. CREATOR reads back in the same order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HeartRateSummaryStats(

    @SerializedName("avg_hr") val avgHeartRate: Int,
    @SerializedName("calories") val calories: Int,
    @SerializedName("iq_points") val iqPoints: Int,
    @SerializedName("zones") val zones: List<Int>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(avgHeartRate)
        out.writeInt(calories)
        out.writeInt(iqPoints)

        // A zone list of three values is written as 3 followed by the three ints, four ints in
        // all.
        out.writeInt(zones.size)
        for (field in zones) {
            out.writeInt(field)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HeartRateSummaryStats> =
                object : Parcelable.Creator<HeartRateSummaryStats> {

            override fun createFromParcel(parcel: Parcel): HeartRateSummaryStats {
                val avgHeartRate = parcel.readInt()
                val calories = parcel.readInt()
                val iqPoints = parcel.readInt()

                val zones = mutableListOf<Int>()
                // The range end reads the count once, and each pass reads one zone; a count of 0
                // reads nothing more and yields an empty list.
                for (field in 0 until parcel.readInt()) {
                    zones += parcel.readInt()
                }

                return HeartRateSummaryStats(
                        avgHeartRate,
                        calories,
                        iqPoints,
                        zones)
            }

            override fun newArray(size: Int): Array<HeartRateSummaryStats?> = arrayOfNulls(size)
        }
    }
}
