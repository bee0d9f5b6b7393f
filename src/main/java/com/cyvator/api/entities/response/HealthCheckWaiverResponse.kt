/*
 * Wraps the UserProfile found under the "user" key and parcels it by handing the parcel straight
 * to UserProfile, so no wrapper bytes are written.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.UserProfile
import com.google.gson.annotations.SerializedName

data class HealthCheckWaiverResponse(
    @field:SerializedName("user")
    val userProfile: UserProfile
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = userProfile.writeToParcel(dest, flags)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HealthCheckWaiverResponse> = HealthCheckWaiverResponseParcelCreator()
    }

}

/**
 * Reads back through UserProfile.CREATOR, mirroring writeToParcel. Any field later added to the
 * wrapper must be written and read at the same position on both sides.
 */
class HealthCheckWaiverResponseParcelCreator : Parcelable.Creator<HealthCheckWaiverResponse> {
    override fun createFromParcel(source: Parcel) = HealthCheckWaiverResponse(
        UserProfile.CREATOR.createFromParcel(source)
    )

    override fun newArray(size: Int): Array<HealthCheckWaiverResponse?>
            = arrayOfNulls<HealthCheckWaiverResponse>(size)
}
