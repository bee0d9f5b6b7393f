/*
 * Parcelable holder for a city, state, optional zip and map coordinates, with two display strings
 * and factory helpers for a sample model and a blank model. Parceling writes the fields in a fixed
 * order, and ParcelCreator reads them back in that same order.
 */
package com.cyvator.xpass.core

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import ui.extensions.capitalize

class XpassLocationModel(var city: String, var state: String, var zip: String? = null, var location: LatLng): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel, and a null zip is written and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(city)
        out.writeString(state)
        out.writeString(zip)
        out.writeParcelable(location, flags)
    }

    class ParcelCreator : Parcelable.Creator<XpassLocationModel> {
        /**
         * The !! on city, state and location throws if the parcel holds null in any of those
         * slots.
         */
        override fun createFromParcel(parcel: Parcel): XpassLocationModel {
            return XpassLocationModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readParcelable(XpassLocationModel::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<XpassLocationModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zip wins when present, so only a null or empty zip makes city Foo and state XY give "Foo,
     * XY".
     */
    val displayAddress: String
        get() = if(zip.isNullOrEmpty()) "$city, $state" else zip!!

    val cityState: String
        get() = "${city.capitalize()}, ${state.capitalize()}"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassLocationModel> = ParcelCreator()

        fun sample(): XpassLocationModel {
            return XpassLocationModel("Irvine", "CA", "92614", LatLng(33.6853356,-117.847896))
        }

        fun empty(): XpassLocationModel = XpassLocationModel("", "", null, LatLng(0.0, 0.0))
    }
}
