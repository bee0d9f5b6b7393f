/*
 * Wraps a class detail and an optional spot so they can travel together as one Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order: class
 * details first, then spot. equals and hashCode compare by value, so two wrappers with equal
 * fields are interchangeable.
 */
package com.cyvator.booking.wrappers

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.classes.entities.ClassDetailDto

class BookingSummaryData(val classDetails: ClassDetailDto,
                         val spot: String?) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Changing this write order requires the same change in createFromParcel, or the fields will
     * be read back wrongly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(classDetails, flags)
        out.writeString(spot)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingSummaryData) return false
        if (classDetails != other.classDetails) return false
        if (spot != other.spot) return false
        return true
    }

    override fun hashCode(): Int {
        // With a null spot the hash is 31 * classDetails.hashCode() + 0; for example, a class hash
        // of 2 gives 62.
        var result = classDetails.hashCode()
        result = 31 * result + (spot?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BookingSummaryData(classDetails=$classDetails, spot=$spot)"
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<BookingSummaryData> = Creator()

    }

    class Creator : Parcelable.Creator<BookingSummaryData> {

        override fun createFromParcel(parcel: Parcel): BookingSummaryData =
                BookingSummaryData(parcel.readParcelable<ClassDetailDto>(BookingSummaryData::class.java.classLoader)!!,
                        parcel.readString())

        override fun newArray(size: Int): Array<BookingSummaryData?> = arrayOfNulls(size)

    }
}
