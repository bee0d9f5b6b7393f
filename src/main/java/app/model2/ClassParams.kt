package app.model2

import n9.c_2

class ClassParams(
    @c_2("classId") private val classId: String?,
    @c_2("classTitle") private val classTitle: String?,
    @c_2("classCategoryName") private val categoryName: String?,
    @c_2("classCategoryId") private val categoryId: String?,
    @c_2("classDuration") private val duration: Int,
    @c_2("classCapacity") private val capacity: Int,
    @c_2("clubreadyClassName") private val clubreadyClassType: String?,
    @c_2("clubreadyClassId") private val clubreadyClassTypeId: String?,
    @c_2("classDate") private val classDate: String,
    @c_2("classTime") private val classTime: String,
    @c_2("classSubtitle") private val subtitle: String?,
    @c_2("isSession") private val isSession: Boolean = false,
) {
    /**
     * Compares all twelve fields, isSession included, so a session and a class with identical
     * other values are unequal.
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
     * Must use the same fields as equals; adding a property means updating equals, hashCode and
     * toString together.
     */
    override fun hashCode(): Int {
        var result = classId?.hashCode() ?: 0
        result = 31 * result + (classTitle?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + duration
        result = 31 * result + capacity
        result = 31 * result + (clubreadyClassType?.hashCode() ?: 0)
        result = 31 * result + (clubreadyClassTypeId?.hashCode() ?: 0)
        result = 31 * result + classDate.hashCode()
        result = 31 * result + classTime.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        // Booleans contribute 1 or 0, matching how equals treats isSession.
        result = 31 * result + (if (isSession) 1 else 0)
        return result
    }

    /**
     * Logs every field, including the nullable ones as "null".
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
