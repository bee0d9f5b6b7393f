/*
 * Sets only outRect.right; the other sides keep whatever RecyclerView passed in.
 */
package app.weekpicker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a gap to the right of every item but the last, for horizontal carousels.
 */
class RightSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION skips views that are being removed. The itemCount - 1 bound leaves the last
        // item flush; for example, with 5 items only positions 0 to 3 get the gap.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.right = space
        }
    }
}
