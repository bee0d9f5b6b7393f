/*
 * Binds the home performance stats card. A fresh PerformanceViewModel wraps the module for the
 * card binding, and the card's vertical inner list gets a share row and a session stats row, both
 * built from the module's history data. The studio id, the share flag and the share click action
 * pass straight through to the share row.
 */
package app.home.items

import adapter.AdapterItem
import android.view.View
import app.booking3.ScreenModule
import app.performance.items.PerformanceShareItem
import app.performance.items.SessionStatsItem
import app.viewmodel2.PerformanceViewModel
import com.myperformanceiq.yogasix.R
import stats.HistoryData
import home.view.HomeRefreshView

class HomePerformanceItem(
    private val data: ScreenModule.PerformanceStatsModule,
    private val listener: HomeRefreshView,
    private val studioId: String?,
    private val isShareEnabled: Boolean,
    private val shareClickAction: (HistoryData, String?) -> Unit,
) : AdapterItem<HomePerformanceViewHolder>() {

    override val layoutId: Int = R.layout.item_home_performance

    /**
     * A change in the share flag or the studio id alone, with the module unchanged, also counts as
     * new content, so the card gets rebound.
     */
    override fun isContentSame(newItem: AdapterItem<*>): Boolean {
        return isSameType(newItem) && (newItem as HomePerformanceItem).data == this.data &&
                newItem.isShareEnabled == this.isShareEnabled &&
                newItem.studioId == this.studioId
    }

    override fun isSameType(newItem: AdapterItem<*>): Boolean {
        return newItem is HomePerformanceItem
    }

    override fun createViewHolder(view: View): HomePerformanceViewHolder {
        return HomePerformanceViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: HomePerformanceViewHolder) {
        val binding = viewHolder.itemBinding
        val state = PerformanceViewModel(binding.root.context)
        state.state = data

        binding.cardInfo = state
        binding.cardItem = listener

        // When data.data is null the inner list is set to empty and no share or stats row shows.
        // Otherwise exactly two rows appear, with the share row first.
        val list = data.data?.let {
            listOf(
                PerformanceShareItem(it, studioId, isShareEnabled, shareClickAction),
                SessionStatsItem(it)
            )
        } ?: emptyList()

        viewHolder.adapter.submitList(list, true)
    }

}
