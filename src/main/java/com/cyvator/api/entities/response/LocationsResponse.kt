/*
 * Holds the Studio list that Gson reads from the "locations" JSON key and moves it through a
 * Parcel. writeToParcel writes the count and then each Studio's own data. CREATOR reads the count
 * and then rebuilds that many Studio objects, matching the write order exactly.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.Studio
import com.google.gson.annotations.SerializedName

data class LocationsResponse(@SerializedName("locations") val locations: List<Studio>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(locations.size)
        for (location in locations) {
            location.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationsResponse> = object : Parcelable.Creator<LocationsResponse> {

            override fun createFromParcel(parcel: Parcel): LocationsResponse {
                val locationsSize = parcel.readInt()
                val locations = ArrayList<Studio>(locationsSize)
                // A count of 0 gives the empty range 0..-1, so an empty list comes back.
                for (i in 0..(locationsSize - 1)) {
                    locations.add(Studio.CREATOR.createFromParcel(parcel))
                }
                return LocationsResponse(locations)
            }

            override fun newArray(size: Int) =
                arrayOfNulls<LocationsResponse>(size)

        }
    }

}
