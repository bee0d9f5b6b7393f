/*
 * Holds one class's fields as a payload for Gson. The @SerializedName keys differ from some
 * property names (categoryName is written as "classCategoryName", clubreadyClassType as
 * "clubreadyClassName"), so JSON keys and Kotlin names must not be confused. Every field is
 * private, so outside code can reach the values only through serialization, equality, hashing and
 * toString. Equality, hashing and toString are written by hand and cover all twelve fields.
 * isSession defaults to false, so only callers that pass it explicitly mark a value as a session.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class ClassParams(
    @SerializedName("classId") private val classId: String?,
    @SerializedName("classTitle") private val classTitle: String?,
    @SerializedName("classCategoryName") private val categoryName: String?,
    @SerializedName("classCategoryId") private val categoryId: String?,
    @SerializedName("classDuration") private val duration: Int,
    @SerializedName("classCapacity") private val capacity: Int,
    @SerializedName("clubreadyClassName") private val clubreadyClassType: String?,
    @SerializedName("clubreadyClassId") private val clubreadyClassTypeId: String?,
    @SerializedName("classDate") private val classDate: String,
    @SerializedName("classTime") private val classTime: String,
    @SerializedName("classSubtitle") private val subtitle: String?,
    @SerializedName("isSession") private val isSession: Boolean = false,
) {
    /**
     * Two values are equal only when all twelve fields match; for example, the same class with a
     * different capacity is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassParams) return false
        return classId == other.classId &&
            classTitle == other.classTitle &&
            categoryName == other.categoryName &&
            categoryId == other.categoryId &&
            duration == other.duration &&
            capacity == other.capacity &&
            clubreadyClassType == other.clubreadyClassType &&
            clubreadyClassTypeId == other.clubreadyClassTypeId &&
            classDate == other.classDate &&
            classTime == other.classTime &&
            subtitle == other.subtitle &&
            isSession == other.isSession
    }

    /**
     * Folds the same twelve fields as equals, in the same order, using the usual multiply-by-31
     * scheme; a null field adds 0, and overflow just wraps within Int. Any field added to equals
     * must be added here too.
     */
    override fun hashCode(): Int {
        var result = classId?.hashCode() ?: 0
        result = 31 * result + (classTitle?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        // Int fields are added directly rather than through hashCode(), which gives the same value
        // for an Int.
        result = 31 * result + duration
        result = 31 * result + capacity
        result = 31 * result + (clubreadyClassType?.hashCode() ?: 0)
        result = 31 * result + (clubreadyClassTypeId?.hashCode() ?: 0)
        result = 31 * result + classDate.hashCode()
        result = 31 * result + classTime.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        // The boolean adds 1 for true and 0 for false.
        result = 31 * result + (if (isSession) 1 else 0)
        return result
    }

    /**
     * The labels follow the Kotlin property names, shortened for id and title, and not the JSON
     * keys, so log output will not match the serialized payload.
     */
    override fun toString(): String = buildString {
        append("ClassParams(")
        append("id=$classId,")
        append(" title=$classTitle,")
        append(" categoryName=$categoryName,")
        append(" categoryId=$categoryId,")
        append(" duration=$duration,")
        append(" capacity=$capacity,")
        append(" clubreadyClassType=$clubreadyClassType,")
        append(" clubreadyClassTypeId=$clubreadyClassTypeId,")
        append(" classDate=$classDate,")
        append(" classTime=$classTime,")
        append(" subtitle=$subtitle,")
        append(" isSession=$isSession")
        append(")")
    }
}
