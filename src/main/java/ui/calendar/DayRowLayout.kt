package ui.calendar

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children

/**
 * Row layout whose height is its width divided by the column count.
 */
internal class DayRowLayout(context: Context) : LinearLayout(context) {
    /**
     * Zero or a negative count turns the height rule off, and the parent's height spec is then
     * used as given.
     */
    private var columnCount = 0

    /**
     * Nothing here asks for a new layout, so the new count takes effect at the next measure pass.
     */
    fun setColumnCount(columnCount: Int) {
        this.columnCount = columnCount
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Throws IllegalStateException after layout if any child is GONE, so every cell keeps its
        // slot.
        check(children.none { it.visibility == View.GONE }) {
            "Use `View.INVISIBLE` to hide any unneeded day content instead of `View.GONE`"
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (columnCount > 0) {
                // This is integer division, so a width of 700 with 7 columns gives an exact height
                // of 100, and any remainder is dropped.
                val size = MeasureSpec.getSize(widthMeasureSpec) / columnCount
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
            } else {
                heightMeasureSpec
            }
        )
    }
}
