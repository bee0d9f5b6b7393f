/*
 * Wraps the list of service types returned under service_types. It parcels them as a count
 * followed by each ServiceType in list order. The creator reads back that many ServiceTypes in the
 * same order.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

// Service Type Options
data class ServiceTypesResponse(
    @SerializedName("service_types")
    val serviceTypes: List<ServiceType>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For an empty list only 0 is written, and the creator then builds an empty ArrayList.
        parcel.writeInt(serviceTypes.size)
        serviceTypes.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    class ServiceTypesResponseCreator : Parcelable.Creator<ServiceTypesResponse> {
        override fun createFromParcel(parcel: Parcel) = ServiceTypesResponse(
            parcel.readInt().let { size ->
                ArrayList<ServiceType>(size).apply {
                    // Each ServiceType reads its own fields in turn, so the items must come back
                    // in the order they were written.
                    repeat(times = size) {
                        add(ServiceType.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<ServiceTypesResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceTypesResponse> = ServiceTypesResponseCreator()
    }
}
