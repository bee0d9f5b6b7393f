/*
 * Carries an instructor's identifiers, name, descriptive text, two image URLs and studio across a
 * Parcel.
 */
package com.cyvator.core.booking.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.studio.StudioDto

data class InstructorDto(
    val id: String?,
    val clubreadyId: String?,
    val name: String,
    val description: String?,
    val heroUrl: String?,
    val headshotUrl: String?,
    val studio: StudioDto
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the contract with createFromParcel: six strings in declaration order,
     * then the studio via its own writeToParcel. Reordering either side misreads every later
     * field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(clubreadyId)
            writeString(name)
            writeString(description)
            writeString(heroUrl)
            writeString(headshotUrl)
            studio.writeToParcel(this, flags)
        }
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which the Android
     * framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<InstructorDto> {
        override fun createFromParcel(parcel: Parcel): InstructorDto {
            return with(parcel) {
                InstructorDto(
                    id = readString(),
                    clubreadyId = readString(),
                    name = readString(),
                    description = readString(),
                    heroUrl = readString(),
                    headshotUrl = readString(),
                    studio = StudioDto.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<InstructorDto?> {
            return arrayOfNulls(size)
        }
    }
}
