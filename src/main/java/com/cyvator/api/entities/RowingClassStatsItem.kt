/*
 * Holds one rowing class's results plus its schedule entry, and exposes them through StatsItem by
 * stat type. The schedule entry is written and read inline in the middle of the int fields rather
 * than as a separate Parcelable. So writeToParcel and the creator must keep the same field order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.response.ScheduleEntry
import stats.StatType
import stats.StatsItem
import com.google.gson.annotations.SerializedName

data class RowingClassStatsItem(
    @SerializedName("high_rpm") val highRpm: Int,
    @SerializedName("total_energy") val totalEnergy: Int,
    @SerializedName("high_pace") val highPace: Int,
    @SerializedName("avg_rpm") val avgRpm: Int,
    @SerializedName("avg_pace") val avgPace: Int,
    @SerializedName("distance") val distance: Int,
    @SerializedName("schedule_entry") override val scheduleEntry: ScheduleEntry,
    @SerializedName("high_power") val highPower: Int,
    @SerializedName("avg_power") val avgPower: Int,
    @SerializedName("power_iq") val powerIq: Int,
    @SerializedName("calories") val calories: Int
) : StatsItem, Parcelable {

    override fun value(type: StatType): Int = statValue(type)

    /**
     * Maps a stat type to one field: PACE_AVG gives avgPace, PACE_BEST highPace, CALORIES
     * calories, POWER avgPower, and every other type falls back to distance.
     */
    override fun statValue(type: StatType) = when (type) {
        StatType.PACE_AVG -> avgPace
        StatType.PACE_BEST -> highPace
        StatType.CALORIES -> calories
        StatType.POWER -> avgPower
        else -> distance
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(highRpm)
            writeInt(totalEnergy)
            writeInt(highPace)
            writeInt(avgRpm)
            writeInt(avgPace)
            writeInt(distance)
            // No class name or null marker is written here; the reader calls ScheduleEntry.CREATOR
            // directly at this same position.
            scheduleEntry.writeToParcel(out, flags)
            writeInt(highPower)
            writeInt(avgPower)
            writeInt(powerIq)
            writeInt(calories)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RowingClassStatsItem> = RowingClassStatsItemCreator()
    }

    class RowingClassStatsItemCreator : Parcelable.Creator<RowingClassStatsItem> {
        /**
         * Kotlin evaluates these arguments left to right, so the reads follow the constructor's
         * parameter order, which matches the write order; reordering the parameters would shift
         * every field.
         */
        override fun createFromParcel(parcel: Parcel) = RowingClassStatsItem(
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
            parcel.readInt(), parcel.readInt(),
            ScheduleEntry.CREATOR.createFromParcel(parcel),
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()
        )

        override fun newArray(size: Int): Array<RowingClassStatsItem?> = arrayOfNulls(size)
    }
}
