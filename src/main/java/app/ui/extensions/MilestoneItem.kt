/*
 * Pairs a challenge milestone with the view that displays it.
 */
package app.ui.extensions

import android.view.View
import challenge.ChallengeMilestone

class MilestoneItem(val milestone: ChallengeMilestone, val view: View)
