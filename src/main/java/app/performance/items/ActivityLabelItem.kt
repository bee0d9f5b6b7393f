/*
 * Binds a text label row. The label, a color resolved from iconColor, a dimension resolved from
 * dimenRes and the selected flag are written into the row's binding. The item registers itself as
 * the click listener and forwards taps to clickAction when one was given.
 */
package app.performance.items

import android.view.View
import androidx.core.content.ContextCompat
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

/**
 * By default the color is light_grey_three and the dimension is keyline_1; with no clickAction, a
 * tap does nothing.
 */
class ActivityLabelItem(private val data: String,
                        private val selected: Boolean = false,
                        private val clickAction: (() -> Unit)? = null,
                        private val iconColor: Int = R.color.light_grey_three,
                        private val dimenRes: Int = R.dimen.keyline_1) :
        AdapterItem<ActivityLabelViewHolder>(), View.OnClickListener {

    override val layoutId: Int = R.layout.item_activity_label

    override fun view(view: View): ActivityLabelViewHolder = ActivityLabelViewHolder(view)

    /**
     * Any two ActivityLabelItems count as the same item whatever their labels, so the content
     * check alone decides whether a row changed.
     */
    override fun sameItem(newItem: AdapterItem<*>): Boolean =
            newItem is ActivityLabelItem

    override fun sameContent(newItem: AdapterItem<*>): Boolean =
            newItem is ActivityLabelItem && (newItem as ActivityLabelItem).data == data &&
                    (newItem as ActivityLabelItem).selected == selected

    override fun viewHolder(viewHolder: ActivityLabelViewHolder) {
        val context = viewHolder.itemView.context
        val binding = viewHolder.itemBinding

        with(binding) {
            setLabel(data)
            // iconColor is a color resource id, so it is resolved to a color int here before it
            // reaches setIconRes.
            setIconRes(ContextCompat.getColor(context, iconColor))
            // getDimension returns pixels as a float, so a 16dp resource on a 2x density screen
            // yields 32f.
            setProgress(context.resources.getDimension(dimenRes))
            // The qualified this keeps selected from resolving against the binding inside
            // with(binding).
            setSelected(this@ActivityLabelItem.selected)
            setClickListener(this@ActivityLabelItem)
        }
    }

    override fun onClick(view: View) {
        clickAction?.invoke()
    }
}
