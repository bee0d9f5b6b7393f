/*
 * Holds the chosen and offered filter lists for a filter screen and lets them travel through an
 * Android Parcel. Equality, hashing and toString cover both lists. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: a presence flag, then the selected size
 * and items, then the available size and items. A null selected list comes back as null, not as an
 * empty list.
 */
package com.cyvator.core.booking.entities

import android.os.Parcel
import android.os.Parcelable

class FilterScreenInfo(
        val selectedFilters: List<FilterDto>?,
        val availableFilters: List<FilterDto>
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterScreenInfo) return false

        // Lists compare element by element, so equal filters in the same order make two instances
        // equal.
        if (selectedFilters != other.selectedFilters) return false
        if (availableFilters != other.availableFilters) return false

        return true
    }

    override fun hashCode(): Int {
        // A null selected list counts as 0; with an empty available list (hash 1) the result is
        // 31*0+1 = 1.
        var result = selectedFilters?.hashCode() ?: 0
        result = 31 * result + availableFilters.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterScreenInfo(selectedFilters=$selectedFilters, availableFilters=$availableFilters)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 marks whether selectedFilters is present
        if (selectedFilters != null) {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read back.
            parcel.writeInt(selectedFilters.size)
            selectedFilters.forEach{
                parcel.writeParcelable(it,flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(availableFilters.size)
        availableFilters.forEach{
            parcel.writeParcelable(it,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FilterScreenInfo> {
        override fun createFromParcel(parcel: Parcel): FilterScreenInfo {
            val selectedFilters = if (parcel.readInt() != 0) {
                val selectedFiltersSize = parcel.readInt()
                val result = ArrayList<FilterDto>(selectedFiltersSize)
                // The loop counts from the size down to 1 only to run that many times; the index
                // is unused, so size 3 reads three items and size 0 reads none.
                for(i in selectedFiltersSize downTo 1) {
                    // The loader of FilterScreenInfo's class is passed so the stored FilterDto
                    // class can be resolved.
                    result.add(parcel.readParcelable(FilterScreenInfo::class.java.classLoader))
                }
                result
            } else {
                null
            }
            // This is read after the selected block, matching the write order; any other order
            // would misalign every later value.
            val availableFiltersSize = parcel.readInt()
            val availableFilters = ArrayList<FilterDto>(availableFiltersSize)
            for(i in availableFiltersSize downTo 1) {
                availableFilters.add(parcel.readParcelable(FilterScreenInfo::class.java.classLoader))
            }
            return FilterScreenInfo(selectedFilters,availableFilters)
        }

        override fun newArray(size: Int): Array<FilterScreenInfo?> {
            return arrayOfNulls(size)
        }
    }
}
