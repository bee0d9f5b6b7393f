/*
 * Shows an error row with a title, a message and a retry action text, each resolved from an
 * ErrorMessage against the row's resources at bind time. The row is set to the collapse header
 * height, and tapping it calls listener. Any two error items are the same row; content differs
 * when any of the three messages differs, while a new listener alone does not cause a rebind.
 */
package app.booking.items

import adapter.AdapterItem
import android.view.View
import androidx.annotation.LayoutRes
import app.image.ErrorMessage
import com.myperformanceiq.yogasix.R

class ErrorRetryItem(
    private val title: ErrorMessage,
    private val message: ErrorMessage,
    private val action: ErrorMessage,
    private val listener: () -> Unit,
) :
    AdapterItem<ErrorRetryViewHolder>() {
    @LayoutRes
    override fun getLayoutRes(): Int = layoutRes

    @LayoutRes
    private val layoutRes = R.layout.error_retry_layout

    override fun isContentSame(newItem: AdapterItem<*>): Boolean =
        newItem is ErrorRetryItem && newItem.title == title && newItem.message == message && newItem.action == action

    override fun isItemSame(newItem: AdapterItem<*>): Boolean = newItem is ErrorRetryItem

    override fun createViewHolder(view: View): ErrorRetryViewHolder {
        return ErrorRetryViewHolder(view)
    }

    override fun bind(viewHolder: ErrorRetryViewHolder) {
        viewHolder.itemBinding.run {
            val res = root.resources
            // The height is overridden on every bind, so the row takes the collapsed header height
            // whatever the layout file declares.
            root.layoutParams.height =
                root.context.resources.getDimension(R.dimen.collapse_header_height).toInt()
            isActive = true
            label = title.resolveToString(res)
            hint = message.resolveToString(res)
            subtitle = action.resolveToString(res)
            setOnClickListener(::onRetryClicked)
            // Taken from the action text itself, as the button text is only applied at the next rebind.
            isVisible = action.resolveToString(res).isNotEmpty()
        }
    }

    private fun onRetryClicked(view: View) {
        listener.invoke()
    }

}
