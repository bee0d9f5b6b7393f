/*
 * Fills one account row from an XpassAccountModel with its logo, title, subtitle, an optional
 * selection checkbox and a select button. Clicks on that button are passed to the listener through
 * CommonActionListener, using the holder's coroutine scope.
 */
package app.xpass.accounts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import app.ui.CommonActionListener
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonButton
import com.cyvator.xpass.models.common.XpassAccountModel

class AccountViewHolder(view: View) : ScopedViewHolder(view) {

    private val logo: ImageView = view.findViewById(R.id.ivLogo)
    private val title: TextView = view.findViewById(R.id.tvTitle)
    private val subtitle: TextView = view.findViewById(R.id.tvSubtitle)
    private val checkBox: AppCompatCheckBox = view.findViewById(R.id.cbCheck)
    private val selectButton: CommonButton = view.findViewById(R.id.btnSelect)

    fun bind(model: XpassAccountModel, listener: OnAccountClickListener, checkable: Boolean) {
        logo.setImageResource(model.logoRes)
        title.setText(model.title)
        subtitle.setText(model.subtitle)

        checkBox.visibility = if (checkable) View.VISIBLE else View.GONE
        // The checked state is written only while the box is shown, so a hidden box on a recycled
        // row keeps whatever state it last had.
        if (checkBox.visibility == View.VISIBLE) {
            checkBox.setChecked(model.isSelected)
        }

        // A new click listener is set on every bind, so a click always reports the model from the
        // latest bind of this row.
        selectButton.setOnClickListener(
            CommonActionListener(500, scope) {
                listener.onAccountClick(model)
            }
        )
    }
}
