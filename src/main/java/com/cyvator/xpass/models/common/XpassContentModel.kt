/*
 * Bundles a style, title, waiver and body text as a Parcelable, writing the waiver's own fields
 * inline in the same parcel between title and body.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import app.model.ActionStyle

class XpassContentModel(
    var state: ActionStyle = ActionStyle.PLAIN,
    var title: String = "",
    var waiverModel: XpassWaiverModel = XpassWaiverModel(),
    var body: String = ""
    ) : Parcelable {

    override fun describeContents() = 0

    class ParcelCreator : Parcelable.Creator<XpassContentModel> {
        override fun createFromParcel(parcel: Parcel): XpassContentModel {
            return XpassContentModel(
                ActionStyle.valueOf(parcel.readString()!!), parcel.readString()!!, XpassWaiverModel.CREATOR.createFromParcel(parcel), parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<XpassContentModel?> = arrayOfNulls(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored by enum name and restored with valueOf, so the name written must still be an
        // ActionStyle constant when read.
        out.writeString(state.name)
        out.writeString(title)
        // The waiver's creator must read exactly what this writes, or body is read from the wrong
        // place.
        waiverModel.writeToParcel(out, flags)
        out.writeString(body)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassContentModel> = ParcelCreator()
    }
}
