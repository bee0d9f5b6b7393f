/*
 * Holds one class's heart-rate results together with its schedule entry and exposes them as chart
 * values keyed by ChartEntryType. The two lookup methods split the work: getHeartRateValue gives
 * peak values for the heart-rate types and delegates everything else to getOtherValue, which gives
 * averages and the other metrics. Parceling writes the fixed ints, then two size-prefixed lists,
 * then the schedule entry inline, and CREATOR must read them back in the same order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.response.ScheduleEntry

import chart.ChartEntry
import chart.ChartEntryType

data class HeartRateClassStats(

    @SerializedName("avg_hr") val avgHeartRate: Int,
    @SerializedName("avg_hr_percent") val avgHeartRatePercent: Int,
    @SerializedName("high_hr") val highHeartRate: Int,
    @SerializedName("high_hr_percent") val highHeartRatePercent: Int,
    @SerializedName("max_hr") val maxHeartRate: Int,
    @SerializedName("calories") val calories: Int,
    @SerializedName("iq_points") val iqPoints: Int,
    @SerializedName("zones") val zones: List<Int>,
    @SerializedName("zone_times") val zoneTimes: List<Int>,
    @SerializedName("schedule_entry")override val scheduleEntry: ScheduleEntry) : ChartEntry, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * For HEART_RATE this returns highHeartRate and for HEART_RATE_PERCENT highHeartRatePercent,
     * while every other type falls through to getOtherValue.
     */
    override fun getHeartRateValue(type: ChartEntryType): Int =
        when (type) {
            ChartEntryType.HEART_RATE -> highHeartRate
            ChartEntryType.HEART_RATE_PERCENT -> highHeartRatePercent
            else -> getOtherValue(type)
        }

    /**
     * For the heart-rate types this returns the average values, so callers choose peak or average
     * by picking the method. For a class whose start and end millis are 0 and 3,600,000, DURATION
     * gives 3600; integer division drops any partial second, and unlisted types give 0.
     */
    override fun getOtherValue(type: ChartEntryType): Int =
        when (type) {
            ChartEntryType.IQ_POINTS -> iqPoints
            ChartEntryType.CALORIES -> calories
            ChartEntryType.HEART_RATE -> avgHeartRate
            ChartEntryType.MAX_HEART_RATE -> maxHeartRate
            ChartEntryType.HEART_RATE_PERCENT -> avgHeartRatePercent
            // Class length in seconds
            ChartEntryType.DURATION -> ((scheduleEntry.endsAt.millis -
                    scheduleEntry.startsAt.millis) / 1000).toInt()
            else -> 0
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(avgHeartRate)
        out.writeInt(avgHeartRatePercent)
        out.writeInt(highHeartRate)
        out.writeInt(highHeartRatePercent)
        out.writeInt(maxHeartRate)
        out.writeInt(calories)
        out.writeInt(iqPoints)

        // Each list is written as its size followed by its elements, which is the layout the
        // reader's loops expect.
        out.writeInt(zones.size)
        for (field in zones) {
            out.writeInt(field)
        }

        out.writeInt(zoneTimes.size)
        for (field in zoneTimes) {
            out.writeInt(field)
        }

        // The schedule entry is written inline rather than with writeParcelable, so no class name
        // is stored and the reader must call ScheduleEntry.CREATOR at exactly this position.
        scheduleEntry.writeToParcel(out, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HeartRateClassStats> =
                object : Parcelable.Creator<HeartRateClassStats> {

            override fun createFromParcel(parcel: Parcel): HeartRateClassStats {
                val avgHeartRate = parcel.readInt()
                val avgHeartRatePercent = parcel.readInt()
                val highHeartRate = parcel.readInt()
                val highHeartRatePercent = parcel.readInt()
                val maxHeartRate = parcel.readInt()
                val calories = parcel.readInt()
                val iqPoints = parcel.readInt()

                val zones = mutableListOf<Int>()
                // The range end is read once when the loop starts, which supplies the count; each
                // pass then reads one element, so a count of 0 reads nothing further.
                for (field in 0 until parcel.readInt()) {
                    zones += parcel.readInt()
                }

                val zoneTimes = mutableListOf<Int>()
                for (field in 0 until parcel.readInt()) {
                    zoneTimes += parcel.readInt()
                }

                // This read mirrors the inline write in writeToParcel and must stay last.
                val scheduleEntry = ScheduleEntry.CREATOR.createFromParcel(parcel)

                return HeartRateClassStats(
                        avgHeartRate,
                        avgHeartRatePercent,
                        highHeartRate,
                        highHeartRatePercent,
                        maxHeartRate,
                        calories,
                        iqPoints,
                        zones,
                        zoneTimes,
                        scheduleEntry)
            }

            override fun newArray(size: Int): Array<HeartRateClassStats?> = arrayOfNulls(size)
        }
    }
}
