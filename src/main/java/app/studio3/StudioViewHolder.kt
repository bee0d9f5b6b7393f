/*
 * Binds one studio row. It sizes the title, subtitle and distance labels and fills them with the
 * brand name, studio name and a miles string. It also sets the brand icon and the button text. For
 * studios not marked readOnly, the view button reports the bound model to the listener.
 */
package app.studio3

import android.view.View
import android.widget.Button
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.models.common.XpassStudioModel
import ui.extensions.toPx
import ui.extensions.bindImage
import ui.extensions.setButtonText

class StudioViewHolder(view: View) : app.ui.ScopedViewHolder(view) {
    private val titleLabel = view.findViewById<CommonLabel>(R.id.lblTitle)
    private val subtitleLabel = view.findViewById<CommonLabel>(R.id.lblSubtitle)
    private val brandIcon = view.findViewById<CommonImageView>(R.id.imgBrandIcon)
    private val distanceLabel = view.findViewById<CommonLabel>(R.id.lblDistance)
    private val viewButton = view.findViewById<Button>(R.id.btnView)

    fun bind(model: XpassStudioModel, listener: StudioClickListener) {
        titleLabel.setSize(90.toPx(), 20.toPx())
        subtitleLabel.setSize(60.toPx(), 15.toPx())
        distanceLabel.setSize(90.toPx(), 15.toPx())
        // Each setTextOrHide and bind call takes readOnly as its first argument, so that flag
        // steers every field of the row.
        titleLabel.setTextOrHide(model.readOnly, model.getBrand().name)
        subtitleLabel.setTextOrHide(model.readOnly, model.name)
        brandIcon.bindImage(model.readOnly, drawableRes = model.getBrand().brandType.icon)
        // The distance comes from getDistanceMiles and is formatted into the string resource.
        val milesString = distanceLabel.context.getString(R.string.xpass_studio_collection_view_miles, model.getDistanceMiles())
        distanceLabel.setTextOrHide(model.readOnly, milesString)
        viewButton.setButtonText(model.readOnly, viewButton.context.getString(R.string.xpass_studio_collection_view_button))
        // Only studios that are not readOnly get a click handler, which is built with the holder's
        // scope.
        if (!model.readOnly) {
            viewButton.setOnClickListener(app.ui.CommonActionListener(500, scope) {
                listener.onStudioClick(model)
            })
        }
    }
}
