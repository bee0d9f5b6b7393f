/*
 * Fills one studio row and wires its buttons. The banner is loaded by image name, and the name and
 * address are passed through upperCaseForBrand. Both buttons report the same item to a
 * StudioSelectListener through CommonActionListener, which is given 500 and the holder's coroutine
 * scope.
 */
package app.welnorio

import android.view.View
import android.widget.Button
import app.ui.CommonActionListener
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonButton
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.models.common.XpassWelnoRioModel
import ui.extensions.loadImage
import ui.extensions.upperCaseForBrand

internal class StudioViewHolder(view: View) : ScopedViewHolder(view) {
	private val bannerImage: CommonImageView = view.findViewById(R.id.imgBanner)

	private val studioName: CommonLabel = view.findViewById(R.id.lblStudioName)

	private val studioAddress: CommonLabel = view.findViewById(R.id.lblStudioAddress)

    private val selectButton: CommonButton = view.findViewById(R.id.btnSelect)

    private val signInButton: Button = view.findViewById(R.id.btnSignIn)

	/**
	 * Listeners are replaced on every bind, so a recycled holder reports the item it currently
	 * shows and not an earlier one.
	 */
	fun bind(item: XpassWelnoRioModel, listener: StudioSelectListener) {
		val studio = item.studio
		bannerImage.loadImage(studio.bannerImageName)
		studioName.text = studio.name.upperCaseForBrand()
		studioAddress.text = studio.fullAddress.upperCaseForBrand()
        // The label is set from the string resource in code so that it gets the same
        // upperCaseForBrand treatment as the other texts.
        signInButton.text = signInButton.context.getString(R.string.xpass_btn_signin_txt).upperCaseForBrand()
        // Sign-in and select both call onStudioSelected with the same item, so the listener cannot
        // tell which button was pressed.
        signInButton.setOnClickListener(CommonActionListener(500, scope) {
            listener.onStudioSelected(item)
        })
        selectButton.setOnClickListener(CommonActionListener(500, scope) {
            listener.onStudioSelected(item)
        })
	}
}
