/*
 * Holds one class's cycling results and serves them to charts through ChartEntry, mapping each
 * ChartMetric to a stored value. getHighStat gives peak values for RPM and WATTS and defers to
 * getStat for every other metric. ftp and powerIq are never returned by either lookup; they are
 * only parcelled. The parcel layout is ten ints with the nested scheduleEntry written inline after
 * distance, and createFromParcel must read in that exact order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import chart.ChartEntry
import chart.ChartMetric
import com.cyvator.api.entities.response.ScheduleEntry
import com.google.gson.annotations.SerializedName

data class CyclingClassStatsItem(
    @SerializedName("high_rpm") private val highRpm: Int,
    @SerializedName("total_energy") private val totalEnergy: Int,
    @SerializedName("avg_rpm") private val avgRpm: Int,
    @SerializedName("ftp") private val ftp: Int,
    @SerializedName("distance") private val distance: Int,
    @SerializedName("schedule_entry") override val scheduleEntry: ScheduleEntry,
    @SerializedName("rank") private val rank: Int,
    @SerializedName("high_power") private val highPower: Int,
    @SerializedName("avg_power") private val avgPower: Int,
    @SerializedName("power_iq") private val powerIq: Int,
    @SerializedName("calories") private val calories: Int
) : ChartEntry, Parcelable {

    /**
     * For RPM this returns highRpm instead of the avgRpm that getStat gives, and for WATTS it
     * returns highPower instead of avgPower.
     */
    override fun getHighStat(type: ChartMetric): Int {
        return when (type) {
            ChartMetric.RPM -> highRpm
            ChartMetric.WATTS -> highPower
            else -> getStat(type)
        }
    }

    /**
     * POWER maps to totalEnergy, not to a power figure. Any metric not listed here, including
     * DISTANCE-like or new values, falls through to distance.
     */
    override fun getStat(type: ChartMetric): Int {
        return when (type) {
            ChartMetric.POWER -> totalEnergy
            ChartMetric.CALORIES -> calories
            ChartMetric.RANK -> rank
            ChartMetric.RPM -> avgRpm
            ChartMetric.WATTS -> avgPower
            else -> distance
        }
    }

    // Parcelable.

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(highRpm)
        writeInt(totalEnergy)
        writeInt(avgRpm)
        writeInt(ftp)
        writeInt(distance)
        // The schedule entry's fields go directly into the same parcel between distance and rank,
        // so its own read must consume exactly what its write produced, or rank and all later ints
        // shift.
        scheduleEntry.writeToParcel(dest, flags)
        writeInt(rank)
        writeInt(highPower)
        writeInt(avgPower)
        writeInt(powerIq)
        writeInt(calories)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyclingClassStatsItem> = object : Parcelable.Creator<CyclingClassStatsItem> {
            override fun createFromParcel(source: Parcel): CyclingClassStatsItem = with(source) {
                return CyclingClassStatsItem(
                    highRpm = readInt(),
                    totalEnergy = readInt(),
                    avgRpm = readInt(),
                    ftp = readInt(),
                    distance = readInt(),
                    scheduleEntry = ScheduleEntry.CREATOR.createFromParcel(source),
                    rank = readInt(),
                    highPower = readInt(),
                    avgPower = readInt(),
                    powerIq = readInt(),
                    calories = readInt()
                )
            }

            override fun newArray(size: Int): Array<CyclingClassStatsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
