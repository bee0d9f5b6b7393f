/*
 * Binds one discover brand row. It sizes and fills the title label and loads the banner image by
 * URL. The row is clickable only for brands that are not featured, and a tap passes the bound
 * model to the listener.
 */
package app.discover

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.CommonView
import com.cyvator.xpass.models.common.XpassDiscoverBrandModel
import ui.extensions.toPx
import ui.extensions.bindImage

class DiscoverBrandViewHolder(view: View) : app.ui.ScopedViewHolder(view) {
    private val imageBg = view.findViewById<CommonImageView>(R.id.imgBg)
    private val titleLabel = view.findViewById<CommonLabel>(R.id.lblTitle)
    private val mainLayout = view.findViewById<CommonView>(R.id.layoutMain)

    fun bind(model: XpassDiscoverBrandModel, listener: BrandClickListener) {
        titleLabel.setSize(125.toPx(), 25.toPx(), R.color.white)
        titleLabel.setTextOrHide(model.isFeatured, model.getName())
        imageBg.bindImage(model.isFeatured, url = model.bannerImageName)
        // This sets the title text again after setTextOrHide, so the label's text is the brand
        // name whatever the featured flag.
        titleLabel.text = model.getName()
        // Holders are recycled, so a listener set for an earlier non-featured brand is cleared
        // when this one is featured.
        if (!model.isFeatured) {
            // The lambda captures this bind's model, so a recycled holder reports the brand it
            // currently shows.
            mainLayout.setOnClickListener(app.ui.CommonActionListener(500, scope) {
                listener.onBrandClick(model)
            })
        } else {
            mainLayout.setOnClickListener(null)
        }
    }
}
