/*
 * Fills one studio row from an XpassStudioModel: brand name, studio name, brand icon, distance in
 * miles and a view button, plus an optional divider. The model's readOnly flag is passed to every
 * text and image setter. The same flag decides whether the button reports taps to the
 * StudioClickListener.
 */
package xpass.studios

import android.view.View
import android.widget.Button
import app.ui.CommonActionListener
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.models.common.XpassStudioModel
import ui.extensions.DimenUtils
import ui.extensions.bindImage
import ui.extensions.setButtonText

/**
 * Class to manage individual studio location rows
 */
class StudioViewHolder(view: View) : ScopedViewHolder(view) {

    // view references
    private val titleLabel: CommonLabel = view.findViewById(R.id.lblTitle)
    private val subtitleLabel: CommonLabel = view.findViewById(R.id.lblSubtitle)
    private val brandIcon: CommonImageView = view.findViewById(R.id.imgBrandIcon)
    private val distanceLabel: CommonLabel = view.findViewById(R.id.lblDistance)
    private val viewButton: Button = view.findViewById(R.id.btnView)
    private val divider: View = view.findViewById(R.id.vLine)

    /**
     * Binds data to this ViewHolder.
     */
    fun bind(
        item: XpassStudioModel,
        listener: StudioClickListener,
        showDivider: Boolean
    ) {
        // set dimensions
        titleLabel.setSize(DimenUtils.dp(90), DimenUtils.dp(20))
        subtitleLabel.setSize(DimenUtils.dp(60), DimenUtils.dp(15))
        distanceLabel.setSize(DimenUtils.dp(90), DimenUtils.dp(15))

        // apply text
        titleLabel.setTextOrHide(item.readOnly, item.getBrand().name)
        subtitleLabel.setTextOrHide(item.readOnly, item.name)
        brandIcon.bindImage(item.readOnly, drawableRes = item.getBrand().brandType.icon)
        // The distance text is the formatted resource string with getDistanceMiles() as its
        // argument.
        distanceLabel.setTextOrHide(
            item.readOnly,
            distanceLabel.context.getString(
                R.string.xpass_studio_collection_view_miles,
                item.getDistanceMiles()
            )
        )
        viewButton.setButtonText(item.readOnly, viewButton.context.getString(R.string.xpass_studio_collection_view_button))
        // Read-only rows get no click listener; one set by an earlier bind on a recycled holder is
        // cleared.
        if (!item.readOnly) {
            // The listener is a CommonActionListener configured with delayMillis 500 and this
            // holder's scope. Its lambda passes the bound item to onStudioClick.
            viewButton.setOnClickListener(
                CommonActionListener(
                    delayMillis = 500L,
                    scope = scope
                ) {
                    listener.onStudioClick(item)
                }
            )
        } else {
            viewButton.setOnClickListener(null)
        }
        // StudioListAdapter passes false only for its last row, so no divider follows the final
        // studio.
        divider.visibility = if (showDivider) View.VISIBLE else View.GONE
    }
}
