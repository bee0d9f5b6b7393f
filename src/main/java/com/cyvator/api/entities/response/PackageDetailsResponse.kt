/*
 * Pairs one Package with its PackagePlan from the "package" and "plan" JSON keys, and moves both
 * through a Parcel. Neither field is nullable, so no presence markers are written. Each object
 * writes its own data in turn, and createFromParcel must read them in that same order.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.Package
import com.cyvator.api.entities.PackagePlan
import com.google.gson.annotations.SerializedName

data class PackageDetailsResponse(
    @SerializedName("package") val packageDetail: Package,
    @SerializedName("plan") val plan: PackagePlan
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The package goes first and the plan second; swapping this order without changing
        // createFromParcel would read plan data as a package.
        packageDetail.writeToParcel(out, flags)
        plan.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageDetailsResponse> = object : Parcelable.Creator<PackageDetailsResponse> {

            override fun createFromParcel(parcel: Parcel): PackageDetailsResponse {
                val packageDetail = Package.CREATOR.createFromParcel(parcel)
                val plan = PackagePlan.CREATOR.createFromParcel(parcel)

                return PackageDetailsResponse(packageDetail, plan)
            }

            override fun newArray(size: Int) =
                arrayOfNulls<PackageDetailsResponse>(size)

        }
    }

}
