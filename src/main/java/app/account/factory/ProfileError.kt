/*
 * Pairs an optional Gender with a display label. Equality and hashing use both fields, but
 * toString returns only the label, so two values can print alike and still compare unequal.
 */
package app.account.factory

import com.cyvator.api.entities.Gender

class ProfileError(val gender: Gender?, private val label: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileError) return false

        if (gender != other.gender) return false
        if (label != other.label) return false

        return true
    }
    override fun hashCode(): Int {
        var result = gender?.hashCode() ?: 0
        result = 31 * result + label.hashCode()
        return result
    }
    override fun toString(): String {
        return label
    }
}
