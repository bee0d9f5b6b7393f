/*
 * Leaves space pixels above every row except the first, so gaps appear only between rows.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a gap between consecutive items of a vertical list (none above the first).
 */
class SpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 gets no gap, and neither does NO_POSITION (-1), which a row being removed
        // returns.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space
        }
    }
}
