/*
 * Adds a fixed bottom offset, in pixels, below every RecyclerView item.
 */
package app.weekpicker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Other sides keep their zero default.
        outRect.bottom = bottomSpacing
    }
}
