/*
 * Shows one filter option as a label and a checkbox, filling the label from the option's state
 * type and passing checkbox clicks, with the same model object, to a FilterOptionListener.
 */
package screens.filter

import android.view.View
import android.widget.CheckBox
import app.model.Brand
import app.model.DistanceFilter
import app.model.PointsRange
import app.model.TimeRange
import app.ui.CommonActionListener
import app.ui.ScopedViewHolder
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonLabel

class FilterOptionViewHolder(view: View) : ScopedViewHolder(view) {

    private val nameLabel = view.findViewById<CommonLabel>(R.id.lblFilterName)
    private val checkBox = view.findViewById<CheckBox>(R.id.check)

    fun bind(model: FilterOptionModel, xpassFilterListener: FilterOptionListener) {
        // States of any other type get an empty label.
        nameLabel.text = when (val state = model.state) {
            is DistanceFilter -> state.label
            is TimeRange -> state.label
            is Brand -> state.displayName
            is PointsRange -> state.label
            else -> ""
        }

        checkBox.isChecked = model.isSelected
        // The click goes through CommonActionListener with this holder's scope, and the listener
        // itself flips isSelected on the model.
        checkBox.setOnClickListener(CommonActionListener(500, scope) {
            xpassFilterListener.onOptionClicked(model)
        })
    }
}
