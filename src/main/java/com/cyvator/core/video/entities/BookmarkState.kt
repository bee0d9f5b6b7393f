/*
 * Records one item's bookmark id, whether it is bookmarked and whether a change is in flight, and
 * is Parcelable so it can pass between Android components.
 */
package com.cyvator.core.video.entities

import android.os.Parcel
import android.os.Parcelable

data class BookmarkState(
    val bookmarkId: String = "",
    val isBookmarked: Boolean = false,
    val inFlight: Boolean = false
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a string and then two ints, with each boolean as 1 or 0; createFromParcel reads them
     * back in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.bookmarkId)
        out.writeInt(if (this.isBookmarked) 1 else 0)
        out.writeInt(if (this.inFlight) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BookmarkState> {
        override fun createFromParcel(parcel: Parcel): BookmarkState {
            // The !! throws if the slot holds null, which writeToParcel never writes from the
            // non-null bookmarkId.
            val bookmarkId = parcel.readString()!!
            val isBookmarked = (parcel.readInt() != 0)
            val inFlight = (parcel.readInt() != 0)
            return BookmarkState(bookmarkId, isBookmarked, inFlight)
        }

        override fun newArray(size: Int): Array<BookmarkState?> {
            return arrayOfNulls(size)
        }
    }
}
