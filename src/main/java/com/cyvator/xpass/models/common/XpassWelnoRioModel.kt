/*
 * Pairs an optional numeric identifier and an email with a studio record and parcels them
 * together, with the studio written last through its own writeToParcel.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable

data class XpassWelnoRioModel(
    val identifier: Int? = null,
    val email: String = "",
    val studio: XpassStudioModel = XpassStudioModel()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading flag tells whether an identifier follows
        if (identifier == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(identifier)
        }
        out.writeString(email)
        studio.writeToParcel(out, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<XpassWelnoRioModel> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<XpassWelnoRioModel> {
        /**
         * Reads the presence flag first, then the identifier only when the flag is non-zero, which
         * keeps it in step with writeToParcel. A null email becomes an empty string.
         */
        override fun createFromParcel(source: Parcel) = XpassWelnoRioModel(if (source.readInt() == 0) null else source.readInt(), source.readString() ?: "",
            XpassStudioModel.CREATOR.createFromParcel(source))
        override fun newArray(size: Int): Array<XpassWelnoRioModel?> = arrayOfNulls(size)
    }
}
