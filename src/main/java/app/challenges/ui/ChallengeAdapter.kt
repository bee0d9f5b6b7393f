/*
 * Feeds a RecyclerView with challenges drawn in three row kinds. getItemViewType maps each
 * challengeType to a layout resource id, and onCreateViewHolder turns that id back into the
 * matching holder. onBindViewHolder dispatches on holder class and wraps the two-argument join
 * callback so each holder gets one that also passes the row position. setChallenges swaps the list
 * and the highlightCompleted flag together.
 */
package app.challenges.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import logging.warn
import challenge.Challenge as Challenge2
import com.myperformanceiq.yogasix.R

class ChallengeAdapter(
    private val context: Context,
    private val onJoinClick: (Challenge2, Int) -> Unit,
    private val onLinkClick: ((Challenge2) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Applies to every brand and user row at bind time and changes only through setChallenges.
     */
    private var highlightCompleted = false
    private val challenges = ArrayList<Challenge2>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val challenge = challenges[position]
        when (holder) {
            is BrandChallengeViewHolder -> {
                holder.bind(
                    challenge = challenge,
                    onJoinClick = { onJoinClick(it, position) },
                    onLinkClick = onLinkClick,
                    highlightCompleted = this.highlightCompleted
                )
            }

            is UserChallengeViewHolder -> {
                holder.bind(
                    item = challenge,
                    onJoinClicked = { onJoinClick(it, position) },
                    onTermsClicked = onLinkClick,
                    isOpen = highlightCompleted
                )
            }

            is HomeChallengeCardViewHolder -> {
                // The home card sends both its join clicks and its card clicks to onJoinClick.
                holder.bind(
                    challenge = challenge,
                    onJoinClick = { onJoinClick(it, position) },
                    onCardClick = { onJoinClick(it, position) }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Layout ids double as view types, so the id from getItemViewType picks the holder; any
        // other id falls back to a brand holder.
        return when (viewType) {
            R.layout.item_challenge_center_brand -> {
                BrandChallengeViewHolder.create(context, parent)
            }

            R.layout.item_challenge_center_user -> {
                UserChallengeViewHolder.create(context, parent)
            }

            R.layout.item_home_challenge_card -> {
                HomeChallengeCardViewHolder.create(context, parent)
            }

            else -> {
                warn("ChallengeAdapter", "Unknown challenge view layout. Default to brand challenge holder")
                BrandChallengeViewHolder.create(context, parent)
            }
        }
    }

    /**
     * The caller's elements are copied into the adapter's own list; a full redraw follows because
     * the flag can change the look of every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setChallenges(challenges: List<Challenge2>, highlightCompleted: Boolean = false) {
        this.highlightCompleted = highlightCompleted
        this.challenges.clear()
        this.challenges.addAll(challenges)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return challenges.size
    }

    /**
     * home_brand and home_user share one card layout; the card holder tells them apart by
     * challengeType.
     */
    override fun getItemViewType(position: Int): Int {
        return when (challenges[position].challengeType) {
            "brand" -> R.layout.item_challenge_center_brand
            "user" -> R.layout.item_challenge_center_user
            "home_brand",
            "home_user" -> R.layout.item_home_challenge_card

            else -> {
                warn("ChallengeAdapter", "Unknown challenge type. Default to brand challenge")
                R.layout.item_challenge_center_brand
            }
        }
    }

    companion object AdapterFactory
}
