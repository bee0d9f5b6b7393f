/*
 * Lists the supported countries, mapped from JSON by the short codes in @SerializedName. Each
 * constant is parcelled by its enum name and read back with valueOf.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class CountryCode : Parcelable {
    @SerializedName("US")
    USA,
    @SerializedName("MX")
    MEXICO,
    @SerializedName("CA")
    CANADA,
    @SerializedName("AUS")
    AUSTRALIA,
    @SerializedName("NZ")
    NEW_ZEALAND,
    @SerializedName("UK")
    UNITED_KINGDOM;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CountryCode> {
        override fun createFromParcel(parcel: Parcel): CountryCode {
            return valueOf(parcel.readString())
        }

        override fun newArray(size: Int): Array<CountryCode?> {
            return arrayOfNulls(size)
        }

        /**
         * Matching ignores case by lowercasing with the root locale, and accepts full names and
         * short codes. Any other input, including "us", falls back to USA. For example, "NZL"
         * becomes "nzl" and gives NEW_ZEALAND.
         */
        fun parse(name: String): CountryCode {
            return when(name.lowercase(Locale.ROOT)) {
                "canada", "ca", "can" -> CANADA
                "mexico", "mx", "mex" -> MEXICO
                "new zealand", "nz", "nzl" -> NEW_ZEALAND
                "australia", "au", "aus" -> AUSTRALIA
                "united kingdom", "uk" -> UNITED_KINGDOM
                else -> USA
            }
        }
    }
}
