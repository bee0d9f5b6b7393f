/*
 * A list row showing a button with a label and an enabled state. Each bind wraps the listener
 * lambda in a new OnClickListener. Identity depends on type alone, so any two ButtonItems are
 * treated as the same row.
 */
package app.performance.items

import android.view.View
import adapter.AdapterItem
import com.myperformanceiq.yogasix.R

internal class ButtonItem(
    private val name: String,
    private val enabled: Boolean = true,
    private val listener: () -> Unit,
) : AdapterItem<ButtonViewHolder>() {
    override val layoutId: Int = R.layout.item_button

    /**
     * Name and enabled state are compared, so a change in either rebinds the row.
     */
    override fun isContentTheSame(newItem: AdapterItem<*>): Boolean =
        newItem is ButtonItem && newItem.name == name && newItem.enabled == enabled

    override fun isItemTheSame(newItem: AdapterItem<*>): Boolean = newItem is ButtonItem

    override fun createViewHolder(view: View): ButtonViewHolder = ButtonViewHolder(view)

    override fun bind(viewHolder: ButtonViewHolder) {
        viewHolder.itemBinding.run {
            text = this@ButtonItem.name
            setEnabled(this@ButtonItem.enabled)
            // The listener is not part of isContentTheSame, so swapping only the lambda does not
            // count as a content change.
            clickListener = View.OnClickListener { listener() }
        }
    }
}
