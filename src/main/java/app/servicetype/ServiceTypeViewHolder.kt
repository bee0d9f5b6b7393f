/*
 * Binds one service type row. The duration label is shown as the title, and group types are drawn
 * black with an underline while other types are drawn gray. A click reports the bound item to the
 * listener.
 */
package app.servicetype

import android.view.View
import app.ui.CommonActionListener
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.models.common.XpassServiceTypeModel
import ui.extensions.hideUnderline
import ui.extensions.showUnderline

class ServiceTypeViewHolder(view: View) : ScopedViewHolder(view) {

    private val titleLabel: CommonLabel = itemView.findViewById(R.id.lblTitle)

    fun bind(
        item: XpassServiceTypeModel, listenerXpass: ServiceTypeListener
    ) {
        titleLabel.apply {

            // The underline is cleared first because holders are reused, and a row that was a
            // group earlier would otherwise keep it.
            hideUnderline()
            if (item.isGroup) {
                // The underline is added in a posted task, so it runs after the current work on
                // the view's queue.
                post {
                    showUnderline()
                }
                setTextColorRes(R.color.black)
            } else {

                setTextColorRes(R.color.amp_gray)
            }

            text = item.durationLabel

            // The click action runs in the holder's scope and reports the item captured at this
            // bind.
            setOnClickListener(CommonActionListener(500L, ScopedViewHolder.scopeOf(this@ServiceTypeViewHolder)) {
                listenerXpass.onServiceTypeSelected(item)
            })
        }
    }
}
