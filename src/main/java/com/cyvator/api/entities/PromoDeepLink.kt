/*
 * Lists the targets that Gson maps from JSON strings for a promo card's call to action; each
 * target is parcelled as one string and read back with valueOf.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName value "settings_buy_memberships" differs from the constant name BUY_MEMBERSHIPS, and
 * only the constant name is parcelled.
 */
enum class PromoDeepLink : Parcelable {

  @SerializedName("me") ME,
  @SerializedName("classes") CLASSES,
  @SerializedName("schedule") SCHEDULE,
  @SerializedName("activity") ACTIVITY,
  @SerializedName("go") GO,
  @SerializedName("settings_buy_memberships") BUY_MEMBERSHIPS;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  class PromoDeepLinkCreator : Parcelable.Creator<PromoDeepLink> {
    /**
     * valueOf throws IllegalArgumentException for a string that matches no constant, such as one
     * written before a constant was renamed or removed.
     */
    override fun createFromParcel(parcel: Parcel) = PromoDeepLink.valueOf(parcel.readString())

    override fun newArray(size: Int): Array<PromoDeepLink?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PromoDeepLink> = PromoDeepLinkCreator()
  }
}
