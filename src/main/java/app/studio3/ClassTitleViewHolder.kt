/*
 * Holds one text label and, on bind, sets it to the given class title string.
 */
package app.studio3

import android.view.View
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonLabel

class ClassTitleViewHolder(view: View) : app.ui.ScopedViewHolder(view) {
    private val titleLabel = view.findViewById<CommonLabel>(R.id.clClassTitle)

    fun bind(model: String) {
        titleLabel.text = model
    }
}
