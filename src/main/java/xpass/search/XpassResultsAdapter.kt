/*
 * Shows a mixed list of studios, classes, service offers and empty-state items in one
 * RecyclerView. getItemViewType maps each item's class to a view type, and newViewHolder inflates
 * the matching row. onBindViewHolder casts the item back by holder type and binds it with the
 * listener for that kind. Items are replaced all at once through submitItems.
 */
package xpass.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.empty.EmptyListViewHolder
import app.location.AppLogger
import app.schedule.ClassEntryHolder
import app.schedule.ClassListener
import app.services.ServiceTapListener
import app.studio3.StudioClickListener
import app.studio3.StudioViewHolder
import app.ui.ScopedRecyclerAdapter
import app.ui.ScopedViewHolder
import app.welnorio.empty.EmptyListItem
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassServiceAvailabilityModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.myperformanceiq.yogasix.R
import kotlinx.coroutines.CoroutineScope
import ui.holder.ItemWidthViewHolder

/**
 * Search results: studios, classes and 1:1 service offers; an [EmptyListItem] shows its text, any
 * other item is an empty row.
 */
class XpassResultsAdapter(
    private val studioListener: StudioClickListener,
    private val classListener: ClassListener,
    private val serviceListener: ServiceTapListener,
    scopeProvider: () -> CoroutineScope
) : ScopedRecyclerAdapter(scopeProvider) {

    /**
     * Holds items of any type; an item of an unlisted class gets view type -1 and is shown as an
     * empty row.
     */
    private val items: MutableList<Any> = mutableListOf()

    /**
     * A service offer on the studio row: its title, its studio and a button to see its times.
     */
    class ServiceHolder(view: View) : ScopedViewHolder(view) {
        // These ids come from xpass_row_studio, which newViewHolder inflates for service offers as
        // well as studios.
        private val titleLabel: CommonLabel = view.findViewById(R.id.lblTitle)
        private val subtitleLabel: CommonLabel = view.findViewById(R.id.lblSubtitle)
        private val viewButton: Button = view.findViewById(R.id.btnView)

        fun bind(model: XpassServiceAvailabilityModel, listener: ServiceTapListener) {
            titleLabel.text = model.title
            subtitleLabel.text = model.name
            // The button and the whole row send the same tap to the listener.
            viewButton.setOnClickListener { listener.doTapServiceAvailability(model) }
            itemView.setOnClickListener { listener.doTapServiceAvailability(model) }
        }
    }

    override fun newViewHolder(parent: ViewGroup, viewType: Int): ScopedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflation errors are logged and replaced by an empty row, and the same empty row serves
        // unknown view types.
        return try {
            when (viewType) {
                TYPE_STUDIO -> StudioViewHolder(inflater.inflate(R.layout.xpass_row_studio, parent, false))
                TYPE_CLASS -> ClassEntryHolder(inflater.inflate(R.layout.xpass_row_schedule_entry, parent, false))
                TYPE_SERVICE -> ServiceHolder(inflater.inflate(R.layout.xpass_row_studio, parent, false))
                TYPE_EMPTY -> EmptyListViewHolder(inflater.inflate(R.layout.xpass_row_empty_list, parent, false))
                else -> ItemWidthViewHolder(inflater.inflate(R.layout.xpass_row_empty, parent, false))
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
            ItemWidthViewHolder(inflater.inflate(R.layout.xpass_row_empty, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ScopedViewHolder, position: Int) {
        val item = items[position]
        // The casts rely on getItemViewType having picked the holder from the item's class; an
        // empty row only gets its compact width and ignores the item.
        when (holder) {
            is StudioViewHolder -> holder.bind(item as XpassStudioModel, studioListener)
            is ClassEntryHolder -> holder.bindClass(item as XpassClassModel, classListener)
            is ServiceHolder -> holder.bind(item as XpassServiceAvailabilityModel, serviceListener)
            is EmptyListViewHolder -> holder.bind(item as EmptyListItem)
            is ItemWidthViewHolder -> holder.applyCompactWidth(true)
        }
    }

    /**
     * Replaces all rows at once.
     */
    fun submitItems(newItems: List<Any>) {
        // There is no diffing: every row is rebound, without item animations.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is XpassStudioModel -> TYPE_STUDIO
        is XpassClassModel -> TYPE_CLASS
        is XpassServiceAvailabilityModel -> TYPE_SERVICE
        is EmptyListItem -> TYPE_EMPTY
        else -> -1
    }

    override fun getItemCount(): Int = items.size

    /**
     * These are the view type numbers; the -1 that getItemViewType returns for other items falls
     * to the else branch in newViewHolder.
     */
    companion object {
        private const val TYPE_STUDIO = 1
        private const val TYPE_CLASS = 2
        private const val TYPE_SERVICE = 3
        private const val TYPE_EMPTY = 4
    }
}
