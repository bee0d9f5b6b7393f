package app.challenge

import com.cyvator.api.entities.Challenge
import com.cyvator.api.entities.ChallengeMilestone
import challenge.Challenge as Challenge2
import challenge.ChallengeMilestone as ChallengeMilestone2

/**
 * Extension function to map a list of the ChallengeMilestone network model to
 * a list of the ChallengeMilestone UI model.
 * @return a list of milestones as ChallengeMilestone UI model.
 */
fun List<ChallengeMilestone>.mapMilestones(): List<ChallengeMilestone2> =
    map { milestone: ChallengeMilestone -> milestone.mapMilestone() }

/**
 * Maps the network challenge to the UI model. Missing strings become empty, missing flags false
 * and missing counts zero, while ids, dates and URLs are passed through unchanged.
 */
fun Challenge.mapChallenge(): Challenge2 =
    Challenge2(
        challengeType = challengeType.orEmpty(),
        id = id,
        name = name.orEmpty(),
        description = description.orEmpty(),
        startDate = startDate,
        endDate = endDate,
        milestoneUnit = milestoneUnit.orEmpty(),
        cta = cta,
        learnMoreUrl = learnMoreUrl,
        optedIn = optedIn ?: false,
        active = active ?: false,
        achieved = achieved ?: false,
        attendanceCount = attendanceCount ?: 0,
        hideEndDate = hideEndDate ?: false,
        challengeMilestoneDefaultImage = challengeMilestoneDefaultImage,
        flagImage = flagImage,
        milestones = milestones?.mapMilestones().orEmpty(),
        title = title.orEmpty(),
        actionUrlText = actionUrlText.orEmpty(),
        actionUrl = actionUrl,
        currentSegment = currentSegment ?: 0,
        totalSegments = totalSegments ?: 0,
        termsUrlText = termsUrlText,
        termsUrl = termsUrl
    )

/**
 * Extension function to map a ChallengeMilestone network model to
 * a ChallengeMilestone UI model.
 * @return the milestone as ChallengeMilestone UI model.
 */
fun ChallengeMilestone.mapMilestone(): ChallengeMilestone2 =
    ChallengeMilestone2(
        title = title.orEmpty(),
        description = description.orEmpty(),
        goal = goal ?: 0,
        completedWithinDays = completedWithinDays ?: 0,
        prize = prize.orEmpty(),
        prizeImage = prizeImage,
        unAchievedMilestoneImage = unAchievedMilestoneImage,
        completedWithinMonths = completedWithinMonths ?: 1
    )
