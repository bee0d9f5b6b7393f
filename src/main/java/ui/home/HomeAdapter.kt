/*
 * Feeds a RecyclerView a mixed list in which each row's kind comes from its item's class.
 * getItemViewType maps a PointsBalanceModel to the points header and a studio section model to the
 * studio row. Any other item gets an empty row. newViewHolder inflates the layout for that type,
 * and onBindViewHolder casts the item and binds it, passing the view model as the listener.
 * replaceItems swaps the whole list and redraws every row.
 */
package ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.home2.PointsBalanceModel
import app.location.AppLogger
import app.ui.ScopedRecyclerAdapter
import app.ui.ScopedViewHolder
import app.xpass.models.StudioSectionModel as XpassStudioModel
import com.myperformanceiq.yogasix.R
import kotlinx.coroutines.CoroutineScope
import ui.holder.ItemWidthViewHolder
import xpass.home.XpassHomeViewModel as HomeViewModel2
import xpass.studios.StudioSectionHolder

/**
 * scopeProvider goes both to the base adapter and to each studio holder at bind time.
 */
class HomeAdapter (private val listener: HomeViewModel2, private val scopeProvider: () -> CoroutineScope) : ScopedRecyclerAdapter(scopeProvider) {
    companion object {
        private const val TYPE_POINT = 1
        private const val TYPE_STUDIOS = 2
    }

    /**
     * replaceItems copies into this list, so later changes to the caller's list don't reach the
     * adapter until the next replace.
     */
    private val items = ArrayList<Any>()

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder {
        try {
            return when (viewType) {
                TYPE_POINT -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_home_points_header, parent, false)
                    PointsHeaderHolder(view)
                }
                TYPE_STUDIOS -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_home_studios, parent, false)
                    StudioSectionHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false)
                    ItemWidthViewHolder(view)
                }
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
            val view = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false)
            return ItemWidthViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ScopedViewHolder, position: Int) {
        val item = items[position]
        // If the holder and item types disagree, the safe casts yield null and the row stays
        // unbound.
        if (holder is PointsHeaderHolder) {
            (item as? PointsBalanceModel?)?.let { holder.bind(it, listener) }
        } else if (holder is StudioSectionHolder) {
            (item as? XpassStudioModel?)?.let { holder.bind(it, listener, scopeProvider) }
        }
    }

    fun replaceItems(newItems: List<Any>) {
        this.items.clear()
        this.items.addAll(newItems)
        // Every row is rebound; no diffing is done.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is PointsBalanceModel -> TYPE_POINT
            item is XpassStudioModel -> TYPE_STUDIOS
            else -> -1
        }
    }

}
