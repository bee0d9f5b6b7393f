/*
 * Holds the Package list that Gson reads from the "packages" JSON key and carries it through a
 * Parcel. The count comes first, then each Package's own data. CREATOR reads the count and
 * rebuilds each Package with Package.CREATOR in the same order.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.Package
import com.google.gson.annotations.SerializedName

data class PackagesResponse(@SerializedName("packages") val packages: List<Package>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(packages.size)
        for (item in packages) {
            item.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackagesResponse> = object : Parcelable.Creator<PackagesResponse> {

            override fun createFromParcel(parcel: Parcel): PackagesResponse {
                val packagesSize = parcel.readInt()
                val packages = ArrayList<Package>(packagesSize)
                // A count of 0 makes 0..-1 empty, so the list stays empty; a count of 2 reads two
                // packages.
                for (i in 0..(packagesSize - 1)) {
                    packages.add(Package.CREATOR.createFromParcel(parcel))
                }
                return PackagesResponse(packages)
            }

            override fun newArray(size: Int) =
                arrayOfNulls<PackagesResponse>(size)

        }
    }

}
