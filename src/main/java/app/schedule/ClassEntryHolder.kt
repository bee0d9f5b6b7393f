/*
 * Binds one class from the schedule into a list row made of labels, a brand icon and a book
 * button, handing each bind helper the class's isWaitlisted flag together with the value to show.
 * The button's text and style both come from the class's statusType. Taps on the button and on the
 * whole row reach a ClassListener, each callback wrapped by scopedActionListener.
 */
package app.schedule

import android.view.View
import android.widget.Button
import app.ui.ScopedViewHolder
import app.ui.extensions.applyButtonStyle
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.models.common.XpassClassModel
import ui.extensions.DimenUtils
import ui.extensions.bindImage
import ui.extensions.setButtonText

class ClassEntryHolder(view: View) : ScopedViewHolder(view) {
    private val bookButton: Button = view.findViewById(R.id.btnBook)
    private val titleLabel: CommonLabel = view.findViewById(R.id.lblTitle)
    private val secondaryNameLabel: CommonLabel = view.findViewById(R.id.lblSecondaryClassName)
    private val subtitleLabel: CommonLabel = view.findViewById(R.id.lblSubtitle)
    private val infoLabel: CommonLabel = view.findViewById(R.id.lblInfo)
    private val brandIcon: CommonImageView = view.findViewById(R.id.imgBrandIcon)
    private val pointCountLabel: CommonLabel = view.findViewById(R.id.lblPointCount)

    fun bindClass(model: XpassClassModel, listener: ClassListener) {
        // Indicator views are added again on every bind, not only when the holder is created.
        titleLabel.addIndicatorView(DimenUtils.dp(100), DimenUtils.dp(15))
        subtitleLabel.addIndicatorView(180, DimenUtils.dp(10))
        infoLabel.addIndicatorView(DimenUtils.dp(120), DimenUtils.dp(10))
        pointCountLabel.addIndicatorView(DimenUtils.dp(80), DimenUtils.dp(10))
        secondaryNameLabel.addIndicatorView(DimenUtils.dp(80), DimenUtils.dp(10))

        brandIcon.bindImage(model.isWaitlisted, drawableRes = model.brand.brandType.icon)
        titleLabel.setTextOrHide(model.isWaitlisted, model.title)
        subtitleLabel.setTextOrHide(model.isWaitlisted, model.summary)
        infoLabel.setTextOrHide(model.isWaitlisted, model.instructorAndStudio)

        pointCountLabel.setTextOrHide(model.isWaitlisted, model.priceLabel)
        secondaryNameLabel.setTextOrHide(model.isWaitlisted, model.instructor.name)
        brandIcon.bindImage(model.isWaitlisted, drawableRes = model.brand.brandType.icon)

        // The button title is a string resource id taken from statusType and resolved through the
        // button's context.
        bookButton.setButtonText(model.isWaitlisted, bookButton.context.getString(model.statusType.buttonTitle))

        // Waitlisted rows get no click listeners; any set by an earlier bind are cleared.
        if (!model.isWaitlisted) {
            bookButton.setOnClickListener(scopedActionListener { listener.onBookClick(model) })
        } else {
            bookButton.setOnClickListener(null)
        }

        // Style is applied on every bind, whatever the waitlist state.
        bookButton.applyButtonStyle(model.statusType.buttonStyle)

        if (!model.isWaitlisted) {
            // The row tap calls onClassClick, while the button above calls onBookClick.
            itemView.setOnClickListener(scopedActionListener { listener.onClassClick(model) })
        } else {
            itemView.setOnClickListener(null)
        }
    }
}
