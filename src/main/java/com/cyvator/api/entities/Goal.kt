/*
 * Models a progress goal parsed from JSON by Gson, with a target, progress, optional bounds and an
 * optional start date, and flattens it into a Parcel. writeToParcel and CREATOR must stay in
 * lockstep, since the parcel carries no field names and each read consumes the next value. The
 * nullable bounds carry a presence flag, and the date goes through Java serialization.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.joda.time.LocalDate

data class Goal(

    @SerializedName("id") val id: String,
    @SerializedName("target") val target: Int,
    @SerializedName("progress") val progress: Int,
    @SerializedName("unit") val unit: String,
    @SerializedName("period") val period: String,
    @SerializedName("user_configurable") val userConfigurable: Boolean,
    @SerializedName("target_min") val targetMin: Int?,
    @SerializedName("target_max") val targetMax: Int?,
    @SerializedName("start_date") val startDate: LocalDate?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(target)
        out.writeInt(progress)
        out.writeString(unit)
        out.writeString(period)
        // Booleans are stored as an int, 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if(userConfigurable) 1 else 0)

        // Nullable values are preceded by a presence flag
        if(targetMin == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(targetMin)
        }

        if(targetMax == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(targetMax)
        }

        // Joda LocalDate is Serializable, so both a date and null pass through writeSerializable
        // without a separate flag.
        out.writeSerializable(startDate)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Goal> = object : Parcelable.Creator<Goal> {

            // Reads in exactly the write order, and each bound reads its flag first: a targetMin
            // of 5 is stored as 1 then 5, while null is stored as a single 0.
            override fun createFromParcel(parcel: Parcel): Goal = Goal(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readSerializable() as LocalDate?)

            override fun newArray(size: Int): Array<Goal?> = arrayOfNulls(size)
        }
    }
}
