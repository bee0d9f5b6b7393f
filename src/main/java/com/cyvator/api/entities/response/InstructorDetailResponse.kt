/*
 * Wraps the InstructorDetail under "instructor" and parcels it by delegating to InstructorDetail
 * in both directions. The parcel therefore holds only the detail's own field sequence, which the
 * creator reads back through InstructorDetail.CREATOR.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstructorDetailResponse(
    @field:SerializedName("instructor")
    val instructor: InstructorDetail
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = instructor.writeToParcel(dest, flags)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InstructorDetailResponse> = InstructorDetailResponseParcelCreator()
    }

}

/**
 * Must stay the exact mirror of writeToParcel, reading nothing before or after the detail.
 */
class InstructorDetailResponseParcelCreator : Parcelable.Creator<InstructorDetailResponse> {
    override fun createFromParcel(source: Parcel) = InstructorDetailResponse(
        InstructorDetail.CREATOR.createFromParcel(source)
    )

    override fun newArray(size: Int): Array<InstructorDetailResponse?>
            = arrayOfNulls<InstructorDetailResponse>(size)
}
