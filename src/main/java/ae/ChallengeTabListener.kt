/*
 * Callback a challenge header calls with the filter of the tab the user picked.
 */
package ae

import challenge.ChallengeFilter

/**
 * Tab switch of the challenge center header.
 */
interface ChallengeTabListener {
    fun onTabSelected(tab: ChallengeFilter)
}
