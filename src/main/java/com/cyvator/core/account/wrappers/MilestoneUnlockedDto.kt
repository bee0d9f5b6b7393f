/*
 * Parcels a Milestone together with a name. The milestone writes its own fields first and the name
 * follows, and CREATOR reads them back in the same order.
 */
package com.cyvator.core.account.wrappers

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.home.entities.Milestone

/**
 * A milestone just reached, with the title to congratulate the user with on the home screen.
 */
data class MilestoneUnlockedDto(
    val milestone: Milestone,
    val displayName: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        milestone.writeToParcel(dest, flags)
        dest.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MilestoneUnlockedDto> = object : Parcelable.Creator<MilestoneUnlockedDto> {
            override fun createFromParcel(source: Parcel): MilestoneUnlockedDto =
                MilestoneUnlockedDto(Milestone.CREATOR.createFromParcel(source), source.readString()!!)

            override fun newArray(size: Int): Array<MilestoneUnlockedDto?> = arrayOfNulls(size)
        }
    }
}
