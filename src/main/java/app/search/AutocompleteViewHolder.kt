/*
 * Binds one autocomplete row. The title is drawn with the query passed in as the highlighted text,
 * and the row's select button reports the item to an ItemSelectListener.
 */
package app.search

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.CommonActionListener
import app.ui.ScopedViewHolder
import app.xpass.models.XpassSearchAutocompleteModel
import com.myperformanceiq.yogasix.R
import com.cyvator.xpass.common.CommonButton
import ui.extensions.highlightText

class AutocompleteViewHolder(view: View) : ScopedViewHolder(view) {

    private val titleView: TextView = itemView.findViewById(R.id.tvTitle)
    private val selectButton: CommonButton = itemView.findViewById(R.id.btnSelect)

    fun bind(item: XpassSearchAutocompleteModel, listener: ItemSelectListener, text: String) {
        val black = ContextCompat.getColor(titleView.context, R.color.black)
        // Highlighted and plain text share the colour black and size 14, so the matched query
        // stands out only by the semibold font.
        titleView.text = titleView.context.highlightText(
            fullString = item.displayName,
            highlightedStrings = listOf(text),
            highlightColor = black,
            color = black,
            highlightFontRes = R.font.arcoperpetuopro_semibold,
            highlightTextSize = 14,
            textSize = 14
        )

        // The click action runs in this holder's scope, and it passes the clicked view's context
        // along with the item captured at bind time.
        selectButton.setOnClickListener(CommonActionListener(500L, ScopedViewHolder.scopeOf(this)) {
            listener.onItemSelected(it.context, item)
        })
    }
}
