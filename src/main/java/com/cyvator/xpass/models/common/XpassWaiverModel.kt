/*
 * Carries two waiver texts, covid and terms, parsed from JSON with optString so that absent keys
 * give empty strings. The class is passed between Android components as a Parcelable, written and
 * read field by field.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class XpassWaiverModel(
    var covid: String = "",
    var terms: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object WaiverModelCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassWaiverModel> = WaiverModelCreator()

        fun fromJson(jsonObject: JSONObject): XpassWaiverModel {
            val waiverModel = XpassWaiverModel()
            waiverModel.covid = jsonObject.optString("covid")
            waiverModel.terms = jsonObject.optString("terms")
            return waiverModel
        }
    }

    /**
     * The write order here sets the parcel layout that WaiverModelCreator reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(covid)
        out.writeString(terms)
    }

    class WaiverModelCreator : Parcelable.Creator<XpassWaiverModel> {
        override fun createFromParcel(parcel: Parcel): XpassWaiverModel {
            // Reads covid first and then terms, matching writeToParcel. Swapping either side would
            // exchange the two texts without any error.
            return XpassWaiverModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<XpassWaiverModel?> {
            return arrayOfNulls(size)
        }
    }
}
