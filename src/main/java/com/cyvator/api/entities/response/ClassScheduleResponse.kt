/*
 * Carries schedule entries and studio locations read from the "schedule_entries" and "locations"
 * keys. writeToParcel writes two blocks, entries first and then locations, and each block starts
 * with its length. Each item is written by its own writeToParcel. createFromParcel reads the
 * blocks back in the same order, rebuilding entries through ScheduleEntry.createFromParcel and
 * studios through Studio.CREATOR.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.Studio
import com.google.gson.annotations.SerializedName

class ClassScheduleResponse(@SerializedName("schedule_entries") val scheduleEntries: List<ScheduleEntry>,
                            @SerializedName("locations") val locations: List<Studio>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list gets its own count so the reader knows where the entries stop and the
        // locations begin; for example, 3 entries and 2 locations give the layout 3, e1, e2, e3,
        // 2, s1, s2.
        parcel.writeInt(scheduleEntries.size)
        scheduleEntries.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(locations.size)
        locations.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassScheduleResponse) return false

        if (scheduleEntries != other.scheduleEntries) return false
        if (locations != other.locations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scheduleEntries.hashCode()
        result = 31 * result + locations.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClassScheduleResponse(scheduleEntries=$scheduleEntries, locations=$locations)"
    }

    companion object CREATOR : Parcelable.Creator<ClassScheduleResponse> {
        override fun createFromParcel(parcel: Parcel): ClassScheduleResponse {
            var size = parcel.readInt()
            val scheduleEntries = ArrayList<ScheduleEntry>(size)
            repeat(size) { scheduleEntries.add(ScheduleEntry.createFromParcel(parcel)) }
            // size is reused here because the entries loop has finished with it; from this point
            // it holds the location count.
            size = parcel.readInt()
            val locations = ArrayList<Studio>(size)
            repeat(size) { locations.add(Studio.CREATOR.createFromParcel(parcel)) }
            return ClassScheduleResponse(scheduleEntries,locations)
        }

        override fun newArray(size: Int): Array<ClassScheduleResponse?> {
            return arrayOfNulls(size)
        }
    }
}
