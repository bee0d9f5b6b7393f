/*
 * Adapter row heading one session's stats, with a share icon that hands the stats and the share
 * label to a callback. Rows are identified by equal HistoryData, and matching contents also need
 * the same shareEnabled. The share label and the callback are never compared.
 */
package app.performance.items

import adapter.AdapterItem
import android.view.View
import com.myperformanceiq.yogasix.R
import stats.HistoryData

class SessionHeaderItem(
    private val sessionStats: HistoryData,
    private val shareLabel: String?,
    private val shareEnabled: Boolean,
    private val shareClickAction: (HistoryData, String) -> Unit
) : AdapterItem<SessionHeaderHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_session_header
    }

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        if (newItem is SessionHeaderItem) {
            if (newItem.sessionStats == sessionStats) {
                if (newItem.shareEnabled == shareEnabled) {
                    return true
                }
            }
        }
        return false
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        return newItem is SessionHeaderItem && newItem.sessionStats == sessionStats
    }

    override fun createViewHolder(view: View): SessionHeaderHolder {
        return SessionHeaderHolder(view)
    }

    override fun bind(viewHolder: SessionHeaderHolder) {
        val binding = viewHolder.itemBinding
        // A null title falls back to the placeholder string, and a null summary binds as empty.
        binding.titleText.text = sessionStats.title ?: viewHolder.itemView.context.getString(R.string.class_title_placeholder)
        binding.setPrimaryText(sessionStats.summary.orEmpty())
        binding.setLoading(shareEnabled)

        // Each bind installs a fresh listener on the icon, which replaces the previous one on a
        // reused view.
        binding.iconImage.setOnClickListener { onShareButtonClicked(it) }
    }

    private fun onShareButtonClicked(view: View) {
        // A null share label is sent as an empty string.
        shareClickAction.invoke(sessionStats, shareLabel.orEmpty())
    }
}
