/*
 * Binds the home screen's challenges row. Each bind pushes the challenge module into a per-item
 * badges view model and wires the retry listener into the binding. It then fills a horizontal list
 * through a fresh ChallengeAdapter whose join clicks trigger a retry.
 */
package app.home.items

import adapter.AdapterItem
import android.view.View
import app.booking3.ScreenModule
import app.challenges.ui.ChallengeAdapter
import app.viewmodel2.BadgesViewModel
import app.weekpicker.RightSpaceItemDecoration
import com.myperformanceiq.yogasix.R
import home.view.HomeRetryView
import kotlin.collections.emptyList

class ChallengesItem(
    private val data: ScreenModule.ChallengeModule,
    private val listener: HomeRetryView
) : AdapterItem<HomeChallengesViewHolder>() {

    private val layoutRes = R.layout.item_home_challenges
    private val state = BadgesViewModel()

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Only one challenges row is expected, so any ChallengesItem counts as the same item, and it
     * rebinds when the module or listener differs by equals.
     */
    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean = newItem is ChallengesItem
            && newItem.data == data
            && newItem.listener == listener

    override fun areItemsTheSame(newItem: AdapterItem<*>) = newItem is ChallengesItem

    override fun createViewHolder(view: View) = HomeChallengesViewHolder(view)

    override fun bindViewHolder(viewHolder: HomeChallengesViewHolder) {
        viewHolder.itemBinding.run {
            val context = root.context
            viewModel = state
            stateChannel = listener
            state.state = data
            // Both join-click arguments are ignored, so every join asks the listener to retry.
            val adapter = ChallengeAdapter(context = context, onJoinClick = { _, _ -> listener.onRetry() })
            list.adapter = adapter
            // The spacing decoration is added only once, so a reused view holder keeps its
            // spacing.
            if (list.itemDecorationCount == 0) {
                list.addItemDecoration(RightSpaceItemDecoration(context.resources.getDimensionPixelSize(R.dimen.space_mlarge)))
            }
            // A null challenge list binds as an empty one.
            adapter.setChallenges(challenges = data.challenges ?: emptyList())
        }
    }
}
