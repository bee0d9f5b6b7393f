/*
 * Models a contract with a required body text and an optional category, state and package type,
 * read from JSON by the keys in @SerializedName. The four strings go into a Parcel in declaration
 * order. createFromParcel reads them back by position in that order, so the writer and reader must
 * change together. equals compares all four fields.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Contract(@SerializedName("body") val body: String,
               @SerializedName("category") val category: String?,
               @SerializedName("state") val state: String?,
               @SerializedName("package_type") val packageType: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(category)
        parcel.writeString(state)
        parcel.writeString(packageType)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Contract) return false

        if (body != other.body) return false
        if (category != other.category) return false
        if (state != other.state) return false
        if (packageType != other.packageType) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from body, and for each later field it multiplies by 31 and adds that
        // field's hash, using 0 for null. With all three optional fields null, the result is
        // body.hashCode() times 29791 (31 cubed), wrapping on Int overflow.
        var result = body.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (packageType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Contract(body=$body, category=$category, state=$state, packageType=$packageType)"
    }

    companion object CREATOR : Parcelable.Creator<Contract> {
        override fun createFromParcel(parcel: Parcel): Contract {
            return Contract(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Contract?> {
            return arrayOfNulls(size)
        }
    }

}
