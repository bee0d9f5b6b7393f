/*
 * ItemModel only combines the retry callback, and ChoiceModel's select is another name for
 * onTabSelected with the same filter.
 */
package model

import ae.ChallengeTabListener
import ae.ErrorRetryListener
import challenge.ChallengeFilter

/** What the challenge center layout calls back: the retry on its error panel. */
interface ItemModel : ErrorRetryListener

/** What the challenge center tabs call back with the chosen filter. */
interface ChoiceModel : ChallengeTabListener {
    fun select(filter: ChallengeFilter) = onTabSelected(filter)
}
