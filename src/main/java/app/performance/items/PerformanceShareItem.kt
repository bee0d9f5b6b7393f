/*
 * Builds the last-class header row from one HistoryData: its title, its summary and a share icon
 * whose visibility follows isShareEnabled. The diff treats every instance as the same row and
 * rebinds it only when the stats, the studio id or the flag change.
 */
package app.performance.items

import adapter.AdapterItem
import android.view.View
import com.myperformanceiq.yogasix.R
import stats.HistoryData

/**
 * Header of the last class on the home screen: its title and instructor, and a share button
 * (shown only when [isShareEnabled]) that hands the stats and the studio id to [shareClickAction].
 */
class PerformanceShareItem(
    private val sessionStats: HistoryData,
    private val studioId: String?,
    private val isShareEnabled: Boolean,
    private val shareClickAction: (HistoryData, String?) -> Unit,
) : AdapterItem<SessionHeaderHolder>() {

    override val layoutId: Int = R.layout.item_session_header

    override fun createViewHolder(view: View): SessionHeaderHolder = SessionHeaderHolder(view)

    /**
     * Any new PerformanceShareItem counts as the same row, so a refreshed list updates this row in
     * place instead of removing and inserting it.
     */
    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean = newItem is PerformanceShareItem

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean =
        newItem is PerformanceShareItem && newItem.sessionStats == sessionStats &&
            newItem.studioId == studioId && newItem.isShareEnabled == isShareEnabled

    override fun bind(viewHolder: SessionHeaderHolder) {
        val binding = viewHolder.itemBinding
        // A null title falls back to the placeholder string resource.
        binding.titleText.text = sessionStats.title ?: viewHolder.itemView.context.getString(R.string.class_title_placeholder)
        binding.setPrimaryText(sessionStats.summary.orEmpty())
        // Loading is cleared on every bind, so a reused holder does not keep the loading state of
        // an earlier row.
        binding.setLoading(false)
        // GONE also frees the icon's space in the layout.
        binding.iconImage.visibility = if (isShareEnabled) View.VISIBLE else View.GONE
        // The listener is set even while the icon is hidden; it passes this item's stats and
        // studio id, which may be null.
        binding.iconImage.setOnClickListener { shareClickAction(sessionStats, studioId) }
    }
}
