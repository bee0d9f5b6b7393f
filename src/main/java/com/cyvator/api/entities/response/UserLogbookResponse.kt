/*
 * Wraps one logbook under the "user" JSON key and makes it Parcelable by handing the whole parcel
 * format to the logbook itself, adding no fields of its own.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.UserLogbook
import com.google.gson.annotations.SerializedName

data class UserLogbookResponse(
  @field:SerializedName("user") val user: UserLogbook
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    user.writeToParcel(out, flags)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<UserLogbookResponse> = UserLogbookResponseCreator()
  }

  class UserLogbookResponseCreator : Parcelable.Creator<UserLogbookResponse> {

    override fun createFromParcel(parcel: Parcel): UserLogbookResponse {
      // Reads exactly what writeToParcel wrote, so the logbook's own write and read must stay
      // symmetric.
      return UserLogbookResponse(UserLogbook.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int) = arrayOfNulls<UserLogbookResponse>(size)
  }
}
