/*
 * Describes one bookable service: its id, optional name and description, optional offset strings,
 * durations, instructors and an optional cross-club flag. Gson fills it from JSON through the
 * SerializedName keys. ServiceTypeCreator rebuilds it by reading the values in the same order that
 * writeToParcel wrote them. ServiceScheduleResponse, ServiceTypesResponse and SessionBooking embed
 * it by calling its writeToParcel and CREATOR directly, so its layout is part of theirs.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceType(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("valid_offsets")
    val validOffsets: MutableList<String>?,

    @SerializedName("durations")
    val durations: MutableList<ServiceDuration>,

    @SerializedName("instructors")
    val instructors: MutableList<InstructorsItem>,

    @SerializedName("allow_cross_club_booking")
    val allowCrossClubBooking: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        // writeStringList writes -1 for a null list, so createStringArrayList gives back null
        // rather than an empty list.
        parcel.writeStringList(validOffsets)
        // Each list is written as its size followed by its items, and the reader needs that size
        // to know how many items to read.
        parcel.writeInt(durations.size)
        durations.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(instructors.size)
        instructors.forEach { it.writeToParcel(parcel, flags) }
        // A nullable Boolean is stored as a presence flag and then the value: null writes 0, true
        // writes 1,1 and false writes 1,0.
        if (allowCrossClubBooking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowCrossClubBooking) 1 else 0)
        }
    }

    class ServiceTypeCreator : Parcelable.Creator<ServiceType> {
        override fun createFromParcel(parcel: Parcel): ServiceType {
            // The id must be non-null; if a null string was read, the !! throws a
            // NullPointerException.
            return ServiceType(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt().let { size ->
                    ArrayList<ServiceDuration>(size).apply {
                        repeat(times = size) { add(ServiceDuration.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<InstructorsItem>(size).apply {
                        repeat(times = size) { add(InstructorsItem.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ServiceType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceType> = ServiceTypeCreator()
    }
}
