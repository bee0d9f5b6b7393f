/*
 * Enumerates credit types. It currently has only CLASS, which maps to the JSON value "class" and
 * is parcelled by its constant name.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class CreditType : Parcelable {
    @SerializedName("class")
    CLASS;

    // Parcelable.

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditType> = object : Parcelable.Creator<CreditType> {
            // valueOf needs the exact constant name that writeToParcel stored, "CLASS". Any other
            // string throws IllegalArgumentException, and a null string fails the assertion.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<CreditType?> = arrayOfNulls(size)
        }
    }
}
