package challenge

/**
 * Immutable data class for one challenge milestone: its goal, prize, images and day/month time
 * limits.
 */
data class ChallengeMilestone(
    val title: String,
    val description: String,
    val goal: Int,
    val completedWithinDays: Int,
    val prize: String,
    val prizeImage: String?,
    val unAchievedMilestoneImage: String?,
    val completedWithinMonths: Int,
)
