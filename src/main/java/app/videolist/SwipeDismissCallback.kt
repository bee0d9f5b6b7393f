/*
 * Lets list rows be swiped away to the left or right and hands the swiped view holder to the
 * supplied lambda, without the direction; reordering by drag is turned off.
 */
package app.videolist

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeDismissCallback(private val onSwiped: (RecyclerView.ViewHolder) -> Unit)
    : ItemTouchHelper.Callback() {

    /**
     * Returning false here, together with zero drag flags below, means no row is ever moved.
     */
    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
    ): Int = makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwiped(viewHolder)
    }
}
