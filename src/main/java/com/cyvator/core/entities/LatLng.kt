/*
 * Holds a latitude and longitude pair as a value that can be compared, measured against another
 * pair and sent through an Android Parcel. Distance is worked out by android.location.Location.
 * The Parcel carries latitude first and longitude second, and the creator reads them back in that
 * same order.
 */
package com.cyvator.core.entities

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

class LatLng(val latitude: Double, val longitude: Double) : Parcelable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LatLng) return false
    // compareTo gives a total order, so NaN equals NaN and 0.0 differs from -0.0. This matches
    // Double.hashCode, which hashCode below uses.
    if (latitude.compareTo(other.latitude) != 0) return false
    return longitude.compareTo(other.longitude) == 0
  }

  override fun hashCode(): Int {
    var result = latitude.hashCode()
    result = 31 * result + longitude.hashCode()
    return result
  }

  override fun toString(): String {
    return "LatLng(lat=$latitude, lng=$longitude)"
  }

  fun distanceTo(to: LatLng): Float {
    // The two Location objects only carry the coordinates so that Location.distanceTo can return
    // the distance in meters.
    val androidFrom = Location("")
    androidFrom.latitude = latitude
    androidFrom.longitude = longitude
    val androidTo = Location("")
    androidTo.latitude = to.latitude
    androidTo.longitude = to.longitude
    return androidFrom.distanceTo(androidTo)
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeDouble(latitude)
    out.writeDouble(longitude)
  }

  override fun describeContents(): Int {
    return 0
  }

  class LatLngCreator : Parcelable.Creator<LatLng> {
    override fun createFromParcel(parcel: Parcel): LatLng {
      // Kotlin evaluates arguments left to right, so the first double read becomes the latitude,
      // which matches writeToParcel.
      return LatLng(parcel.readDouble(), parcel.readDouble())
    }

    override fun newArray(size: Int): Array<LatLng?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<LatLng> = LatLngCreator()
  }
}
