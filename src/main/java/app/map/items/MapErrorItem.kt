/*
 * Shows an error message with a retry button in a list row; bind puts the message into the
 * layout's label and sends button clicks to the retry callback given at construction.
 */
package app.map.items

import adapter.AdapterItem
import android.view.View
import com.myperformanceiq.yogasix.R

class MapErrorItem(
    private val errorMessage: String,
    private val retryAction: () -> Unit
) : AdapterItem<MapErrorViewHolder>() {

    override val layoutId: Int = R.layout.item_map_error

    /**
     * Any two error items match in sameImpl, but equalsImpl also needs the same message; the retry
     * callback is compared in neither.
     */
    override fun equalsImpl(other: AdapterItem<*>): Boolean = other is MapErrorItem && other.errorMessage == errorMessage
    override fun createViewHolder(view: View): MapErrorViewHolder = MapErrorViewHolder(view)

    override fun bind(viewHolder: MapErrorViewHolder) {
        viewHolder.itemBinding.apply {
            label = errorMessage
            button.setOnClickListener(this@MapErrorItem::onRetryClick)
        }
    }

    private fun onRetryClick(view: View) {
        retryAction.invoke()
    }

    override fun sameImpl(other: AdapterItem<*>): Boolean = other is MapErrorItem
}
