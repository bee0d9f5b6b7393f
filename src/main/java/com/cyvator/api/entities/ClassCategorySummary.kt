/*
 * Pairs a class category name with its id, parsed from JSON and parcelled as two strings, name and
 * then id, that createFromParcel reads back in the same order.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClassCategorySummary(
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: String
) : Parcelable {

    // Parcelable.

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(id)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassCategorySummary> = object : Parcelable.Creator<ClassCategorySummary> {
            // The non-null assertions throw if either string read back is null, which only happens
            // when name or id held null when it was written.
            override fun createFromParcel(source: Parcel) = ClassCategorySummary(
                name = source.readString()!!,
                id = source.readString()!!
            )
            override fun newArray(size: Int): Array<ClassCategorySummary?> = arrayOfNulls(size)
        }
    }
}
