/*
 * Holds the list of class category summaries read from the "class_categories" key. writeToParcel
 * flattens the list to a Parcel as a count followed by each summary's own fields. createFromParcel
 * reads the count first and then rebuilds that many summaries in order, so the write order and the
 * read order must stay matched. Equality and hash code depend only on the list.
 */
package com.cyvator.api.entities.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ClassCategoriesResponse(@SerializedName("class_categories") val classCategories:  List<ClassCategorySummary>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes in before the items because the summaries' strings carry no end marker;
        // the reader uses this count to know how many summaries to read.
        parcel.writeInt(classCategories.size)
        classCategories.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassCategoriesResponse) return false

        if (classCategories != other.classCategories) return false

        return true
    }

    override fun hashCode(): Int {
        return classCategories.hashCode()
    }

    override fun toString(): String {
        return "ClassCategoriesResponse(classCategories=$classCategories)"
    }

    companion object CREATOR : Parcelable.Creator<ClassCategoriesResponse> {
        override fun createFromParcel(parcel: Parcel): ClassCategoriesResponse {
            val count = parcel.readInt()
            val categoryIds = ArrayList<ClassCategorySummary>(count)
            repeat(count) { categoryIds.add(ClassCategorySummary.createFromParcel(parcel)) }
            return ClassCategoriesResponse(categoryIds)
        }

        override fun newArray(size: Int): Array<ClassCategoriesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
