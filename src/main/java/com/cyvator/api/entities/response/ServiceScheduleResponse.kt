/*
 * Holds one location, one service type and that service type's schedule entries. Gson fills it
 * from JSON through the SerializedName keys, and Android passes it between components as a
 * Parcelable. writeToParcel writes the location, then the service type, then an entry count
 * followed by each entry. ScheduleResponseCreator reads them back in exactly that order, so both
 * sides must change together.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable

import com.cyvator.api.entities.Studio

import com.google.gson.annotations.SerializedName

// the schedule entries of one service type at one location
data class ServiceScheduleResponse(
    @SerializedName("location")
    val location: Studio,

    @SerializedName("service_type")
    val serviceType: ServiceType,

    @SerializedName("schedule_entries")
    val sessionScheduleEntry: MutableList<SessionScheduleEntry>
) : Parcelable {

    /**
     * Read-only view of the same mutable list as sessions, so changes made through
     * sessionScheduleEntry show up in both.
     */
    val scheduleEntries: List<SessionScheduleEntry> get() = sessionScheduleEntry

    val sessions: List<SessionScheduleEntry> get() = sessionScheduleEntry

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        location.writeToParcel(parcel, flags)
        serviceType.writeToParcel(parcel, flags)
        // The count tells createFromParcel how many entries follow. An empty list writes 0 and
        // reads back as an empty list.
        parcel.writeInt(sessionScheduleEntry.size)
        sessionScheduleEntry.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    class ScheduleResponseCreator : Parcelable.Creator<ServiceScheduleResponse> {
        override fun createFromParcel(parcel: Parcel) = ServiceScheduleResponse(
            Studio.CREATOR.createFromParcel(parcel),
            ServiceType.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { size ->
                ArrayList<SessionScheduleEntry>(size).apply {
                    repeat(times = size) {
                        add(SessionScheduleEntry.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<ServiceScheduleResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceScheduleResponse> = ScheduleResponseCreator()
    }
}
