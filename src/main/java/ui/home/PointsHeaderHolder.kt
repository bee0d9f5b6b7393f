/*
 * Binds a points balance row. In skeleton mode the title and buy button show placeholders.
 * Otherwise they show the formatted points text and the buy label, and tapping the button calls
 * the listener's onBuyClicked through a CommonActionListener tied to the holder's scope.
 */
package ui.home

import android.view.View
import android.widget.Button
import app.home2.PointsBalanceModel
import app.ui.CommonActionListener
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonLabel
import ui.extensions.setButtonText
import ui.extensions.toPixels

class PointsHeaderHolder(view: View) : ScopedViewHolder(view) {
    private val titleLabel: CommonLabel = view.findViewById(R.id.lblTitle)
    private val buyButton: Button = view.findViewById(R.id.btnBuy)
    fun bind(model: PointsBalanceModel, listener: BuyListener) {
        val points = model.points
        val isSkeleton = model.isSkeleton
        with(titleLabel) {
            // The placeholder indicator is 125 by 25, converted to pixels.
            addIndicatorView(125.toPixels(), 25.toPixels(), R.color.xpass_greyLight)
            setTextOrHide(isSkeleton, context.getString(R.string.xpass_home_point, points))
        }
        buyButton.setButtonText(isSkeleton, buyButton.context.getString(R.string.buy))

        // Skeleton rows get no click listener.
        if (!isSkeleton) {
            buyButton.setOnClickListener(
                CommonActionListener(500L, scope) {
                    listener.onBuyClicked()

                },
            )
        }
    }
}
