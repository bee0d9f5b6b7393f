/*
 * Gson payload pairing a goal id with a numeric target; equality, hashing and toString are written
 * by hand and all cover both fields.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class GoalParams(
    @SerializedName("goalId") private val goalId: String,
    @SerializedName("goalTarget") private val goalTarget: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoalParams) return false
        return goalId == other.goalId && goalTarget == other.goalTarget
    }

    override fun hashCode(): Int {
        var result = goalId.hashCode()
        result = 31 * result + goalTarget
        return result
    }

    override fun toString(): String = "GoalParams(id=$goalId, target=$goalTarget)"
}
