/*
 * Holds a signed-in user's session, which Gson fills from snake_case JSON keys, and lets it pass
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same sequence, because a Parcel carries no field names. The nested
 * member type, studios, instructors and class categories are flattened into the same stream rather
 * than written as separate parcelables. Two computed properties derive the token's expiry state
 * and a display name without storing anything extra.
 */
package com.cyvator.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit

data class UserSession(
        @SerializedName("email") val email: String?,
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("access_token_expires_at") val accessTokenExpiresAt: Long,
        @SerializedName("brand_id") val brandId: String,
        @SerializedName("attendance_count") val attendanceCount: Int,
        @SerializedName("is_frozen") val isFrozen: Boolean,
        @SerializedName("member_type") val memberType: MemberType,
        @SerializedName("locations") val locations: List<Studio>,
        @SerializedName("first_name") val firstName: String,
        @SerializedName("last_name") val lastName: String,
        @SerializedName("instructors") val favoriteInstructors: List<InstructorSummary>,
        @SerializedName("class_categories") val favoriteClassCategories: List<ClassCategorySummary>,
        @SerializedName("clubready_id") val clubreadyId: String?
) : Parcelable {

    /**
     * accessTokenExpiresAt is in seconds and is scaled to milliseconds before it is compared with
     * the wall clock; for example, 1,700,000,000 becomes 1,700,000,000,000 ms. Because the
     * comparison is strictly less-than, the token still counts as valid at the exact expiry
     * millisecond.
     */
    val isAccessTokenExpired: Boolean
        get() = TimeUnit.SECONDS.toMillis(accessTokenExpiresAt) < System.currentTimeMillis()

    /**
     * Joins the two names with a single space, so an empty firstName leaves a leading space.
     */
    val fullName: String
        get() = "$firstName $lastName"

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserSession> {
            // Reads in exactly the order writeToParcel writes. Adding or reordering a field on
            // only one side shifts every later read onto the wrong bytes.
            override fun createFromParcel(parcel: Parcel): UserSession {
                val email = parcel.readString()
                val accessToken = parcel.readString()
                val accessTokenExpiresAt = parcel.readLong()
                val brandId = parcel.readString()
                val attendanceCount = parcel.readInt()
                // Booleans travel as an int, 1 for true and 0 for false; any nonzero value reads
                // back as true.
                val isFrozen = parcel.readInt() != 0
                // Nested objects are read through their own CREATOR directly. This matches
                // writeToParcel, which calls their writeToParcel inline with no class-name header.
                val memberType = MemberType.CREATOR.createFromParcel(parcel)
                // Each list is preceded by its size. The count decides how many nested records are
                // consumed and presizes the ArrayList, and a count of zero gives an empty list
                // with no elements read.
                val locationsCount = parcel.readInt()
                val locations = ArrayList<Studio>(locationsCount)
                repeat(locationsCount) {
                    locations.add(Studio.CREATOR.createFromParcel(parcel))
                }
                val firstName = parcel.readString()
                val lastName = parcel.readString()
                val instructorsCount = parcel.readInt()
                val favoriteInstructors = ArrayList<InstructorSummary>(instructorsCount)
                repeat(instructorsCount) {
                    favoriteInstructors.add(InstructorSummary.CREATOR.createFromParcel(parcel))
                }
                val classCategoriesCount = parcel.readInt()
                val favoriteClassCategories = ArrayList<ClassCategorySummary>(classCategoriesCount)
                repeat(classCategoriesCount) {
                    favoriteClassCategories.add(ClassCategorySummary.CREATOR.createFromParcel(parcel))
                }
                val clubreadyId = parcel.readString()
                return UserSession(
                        email, accessToken, accessTokenExpiresAt, brandId,
                        attendanceCount, isFrozen, memberType, locations,
                        firstName, lastName, favoriteInstructors, favoriteClassCategories, clubreadyId
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<UserSession>(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(accessToken)
        out.writeLong(accessTokenExpiresAt)
        out.writeString(brandId)
        out.writeInt(attendanceCount)
        out.writeInt(if (isFrozen) 1 else 0)
        memberType.writeToParcel(out, flags)
        out.writeInt(locations.size)
        for (studio in locations) {
            studio.writeToParcel(out, flags)
        }
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeInt(favoriteInstructors.size)
        for (summary in favoriteInstructors) {
            summary.writeToParcel(out, flags)
        }
        out.writeInt(favoriteClassCategories.size)
        for (summary in favoriteClassCategories) {
            summary.writeToParcel(out, flags)
        }
        out.writeString(clubreadyId)
    }


}
