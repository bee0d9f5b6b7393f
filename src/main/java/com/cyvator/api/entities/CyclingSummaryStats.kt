/*
 * Holds four whole-period cycling totals and averages. Each defaults to 0, so Kotlin callers may
 * omit any of them. It is parcelled as four ints in the order totalEnergy, avgRpm, distance,
 * avgPower, and createFromParcel reads them back in that order. It is also embedded at the start
 * of CyclingPerformanceStatsResponse's parcel, where its fixed size of four ints determines where
 * the class stats flag begins.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CyclingSummaryStats(
    @SerializedName("total_energy") private val totalEnergy: Int = 0,
    @SerializedName("avg_rpm") private val avgRpm: Int = 0,
    @SerializedName("distance") private val distance: Int = 0,
    @SerializedName("avg_power") private val avgPower: Int = 0
) : Parcelable {

    // Parcelable.

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(totalEnergy)
        writeInt(avgRpm)
        writeInt(distance)
        writeInt(avgPower)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CyclingSummaryStats> =
            object : Parcelable.Creator<CyclingSummaryStats> {
                // Named arguments fix which field gets each value, but the readInt calls still run
                // top to bottom, so the write order above must match them.
                override fun createFromParcel(source: Parcel): CyclingSummaryStats = with(source) {
                    return CyclingSummaryStats(
                        totalEnergy = readInt(),
                        avgRpm = readInt(),
                        distance = readInt(),
                        avgPower = readInt()
                    )
                }

                override fun newArray(size: Int): Array<CyclingSummaryStats?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
