/*
 * Holds the instructor list that Gson reads from the "instructors" JSON key and lets it travel
 * through an Android Parcel. writeToParcel writes the element count and then each element's own
 * data. CREATOR reads them back in that same order, so the two sides must change together.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InstructorsResponse(@SerializedName("instructors") val instructors: List<InstructorsItem>) :
    Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(instructors.size)
        for (item in instructors) {
            item.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstructorsResponse> = object : Parcelable.Creator<InstructorsResponse> {

            override fun createFromParcel(parcel: Parcel): InstructorsResponse {
                val instructorsSize = parcel.readInt()
                val instructors = ArrayList<InstructorsItem>(instructorsSize)
                // With a count of 0 the range 0..-1 is empty and an empty list comes back; with 3
                // the loop reads elements i = 0, 1, 2 in written order.
                for (i in 0..(instructorsSize - 1)) {
                    instructors.add(InstructorsItem.CREATOR.createFromParcel(parcel))
                }
                return InstructorsResponse(instructors)
            }

            override fun newArray(size: Int) =
                arrayOfNulls<InstructorsResponse>(size)

        }
    }

}
