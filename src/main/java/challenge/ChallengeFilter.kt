/*
 * Selects which challenges the challenge center lists: running ones or completed ones.
 */
package challenge

/**
 * Tab of the challenge center: challenges still running, or completed ones.
 */
enum class ChallengeFilter {
    ACTIVE_CHALLENGES, COMPLETED
}
