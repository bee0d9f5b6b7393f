/*
 * Declares the display hooks that ChallengeViewHolder.bindState calls: three color styles and two
 * alternative row modes.
 */
package app.challenges.ui

import android.content.Context
import challenge.Challenge as Challenge2

interface ChallengeStyler {
    fun applyCompletedStyle(context: Context)
    fun applyOpenStyle(context: Context)
    fun applyLockedStyle(context: Context)
    fun showJoinButton(context: Context, challenge: Challenge2)
    fun showProgress(context: Context, challenge: Challenge2)
}
