package challenge

/**
 * Value type for one challenge and its milestone list. Because it is a data class, equals,
 * hashCode and copy cover every constructor property. That includes the two var fields,
 * challengeType and optedIn, so changing either one changes the hash.
 */
data class Challenge(
    var challengeType: String,
    val id: Int,
    val name: String,
    val description: String,
    val startDate: String?,
    val endDate: String?,
    val milestoneUnit: String,
    val cta: String?,
    val learnMoreUrl: String?,
    var optedIn: Boolean,
    val active: Boolean,
    val achieved: Boolean,
    val attendanceCount: Int,
    val hideEndDate: Boolean,
    val challengeMilestoneDefaultImage: String?,
    val flagImage: String?,
    val milestones: List<ChallengeMilestone>,
    val title: String,
    val actionUrlText: String,
    val actionUrl: String?,
    val currentSegment: Int,
    val totalSegments: Int,
    val termsUrlText: String?,
    val termsUrl: String?,
) {
    /**
     * An empty companion object lets extension functions and values be declared as
     * Challenge.Companion members.
     */
    companion object
}
