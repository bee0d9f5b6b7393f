/*
 * Gson payload of an instructor's own id and its clubready id. The clubready id is nullable here,
 * though both mappers give an empty string instead. Equality and hashing cover both fields, and a
 * null id hashes as 0.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class InstructorParams(
    @SerializedName("instructorId") private val instructorId: String,
    @SerializedName("clubreadyInstructorId") private val clubreadyInstructorId: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstructorParams) return false
        return instructorId == other.instructorId && clubreadyInstructorId == other.clubreadyInstructorId
    }

    override fun hashCode(): Int {
        var result = instructorId.hashCode()
        result = 31 * result + (clubreadyInstructorId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "InstructorParams(id=$instructorId, clubreadyId=$clubreadyInstructorId)"
}
