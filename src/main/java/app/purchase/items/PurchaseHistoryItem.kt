/*
 * Adapter row for one purchase history entry. It shows the entry's instructor data, a title
 * derived from its type, and a status line whose text and colour follow the entry's cancellation
 * status.
 */
package app.purchase.items

import android.view.View
import app.booking4.getTitle
import app.image.ErrorMessage
import app.purchases.CancellationStatus
import app.purchases.PurchaseHistoryDto
import app.ui.extensions.ColorResolver
import com.myperformanceiq.yogasix.R
import adapter.AdapterItem

class PurchaseHistoryItem(private val data: PurchaseHistoryDto) : AdapterItem<PurchaseHistoryViewHolder>() {
    override fun getLayoutRes(): Int = R.layout.item_purchase_history

    override fun areContentsTheSame(newItem: AdapterItem<*>): Boolean {
        // The cast runs only after areItemsTheSame has confirmed the type; contents then differ
        // whenever the DTOs are unequal.
        return areItemsTheSame(newItem) && (newItem as PurchaseHistoryItem).data == data
    }

    override fun areItemsTheSame(newItem: AdapterItem<*>): Boolean {
        // Any two history items count as the same row.
        return newItem is PurchaseHistoryItem
    }

    override fun createViewHolder(view: View): PurchaseHistoryViewHolder {
        return PurchaseHistoryViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: PurchaseHistoryViewHolder) {
        viewHolder.itemBinding.apply {
            setInstructor(data)
            setTitle(data.type.getTitle(root.context))
            // User-cancelled, studio-cancelled and expired entries get a message resource; every
            // other status gets null.
            val message = when (data.status) {
                CancellationStatus.USER_CANCELLED -> ErrorMessage.Res(R.string.booking_cancelled)
                CancellationStatus.STUDIO_CANCELLED -> ErrorMessage.Res(R.string.booking_studio_cancelled)
                CancellationStatus.EXPIRED -> ErrorMessage.Res(R.string.package_expired)
                else -> null
            }
            setStatusMessage(message)
            // Expired uses the expired colour; every other status, including those with no
            // message, uses the cancelled colour.
            statusView.setTextColor(
                ColorResolver.getColor(
                    statusView.context,
                    when (data.status) {
                        CancellationStatus.EXPIRED -> R.color.status_color_expired
                        else -> R.color.status_color_cancelled
                    }
                )
            )
        }
    }
}
