/*
 * Carries a requested studio switch between screens as a hand-written Parcelable; studio,
 * studioId, studioName and returnScreen only read through to the target studio and eventName.
 */
package com.cyvator.core.booking.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.studio.StudioDto

/**
 * A switch from the current studio to another one, asked for before booking a class
 * (scheduleEntryId) or buying a package (packageDto) there. eventName names the screen it came
 * from.
 */
data class StudioSwitchDto(
    val currentStudio: StudioDto,
    val targetStudio: StudioDto,
    val scheduleEntryId: String? = null,
    val isConfirmationRequired: Boolean = false,
    val packageDto: PackageDto? = null,
    val eventName: String? = null,
    val locale: String? = null,
) : Parcelable {

    /** The studio to switch to. */
    val studio: StudioDto
        get() = targetStudio

    val studioId: String
        get() = targetStudio.id

    val studioName: String
        get() = targetStudio.name

    val returnScreen: String?
        get() = eventName

    override fun describeContents(): Int = 0

    /**
     * Fields go out in a fixed order that createFromParcel reads back one for one: current studio,
     * target studio, entry id, flag, package, event name, locale; change both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        currentStudio.writeToParcel(dest, flags)
        targetStudio.writeToParcel(dest, flags)
        dest.writeString(scheduleEntryId)
        // The flag travels as 1 or 0; reading treats any non-zero int as true.
        dest.writeInt(if (isConfirmationRequired) 1 else 0)
        // The package goes through Java serialization and may be null; it comes back as a newly
        // deserialized object.
        dest.writeSerializable(packageDto)
        dest.writeString(eventName)
        dest.writeString(locale)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StudioSwitchDto> = object : Parcelable.Creator<StudioSwitchDto> {
            // The two StudioDto reads must stay first, in the same order as they were written.
            override fun createFromParcel(source: Parcel): StudioSwitchDto = StudioSwitchDto(
                StudioDto.CREATOR.createFromParcel(source),
                StudioDto.CREATOR.createFromParcel(source),
                source.readString(),
                source.readInt() != 0,
                source.readSerializable() as PackageDto?,
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<StudioSwitchDto?> = arrayOfNulls(size)
        }
    }
}
