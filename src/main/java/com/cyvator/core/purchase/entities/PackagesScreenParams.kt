/*
 * Parcels the packages screen's input: a studio and optional class or service duration ids.
 */
package com.cyvator.core.purchase.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.studio.StudioDto

/**
 * Opens the packages screen for a studio, optionally for a class (scheduleEntryId) or a service
 * duration (durationId) the user wanted to book.
 */
data class PackagesScreenParams(
    val studio: StudioDto,
    val scheduleEntryId: String? = null,
    val durationId: String? = null,
) : Parcelable {

    /**
     * True when either id is set; both null means packages were opened for the studio alone.
     */
    fun hasScheduleOrDuration(): Boolean = scheduleEntryId != null || durationId != null

    override fun describeContents(): Int = 0

    /**
     * The studio goes inline first, then the two ids, which may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        studio.writeToParcel(dest, flags)
        dest.writeString(scheduleEntryId)
        dest.writeString(durationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackagesScreenParams> = object : Parcelable.Creator<PackagesScreenParams> {
            // Reads in the write order: studio, then scheduleEntryId, then durationId.
            override fun createFromParcel(source: Parcel): PackagesScreenParams =
                PackagesScreenParams(StudioDto.CREATOR.createFromParcel(source), source.readString(), source.readString())

            override fun newArray(size: Int): Array<PackagesScreenParams?> = arrayOfNulls(size)
        }
    }
}
