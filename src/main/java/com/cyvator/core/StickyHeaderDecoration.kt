package com.cyvator.core

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/**
 * Provide sticky header for recycler view items
 */
class StickyHeaderDecoration(private val headerLayoutId: Int, private val checkIfHeader: (Int) -> Boolean, private val bindHeaderData: (View, Int) -> Unit) : RecyclerView.ItemDecoration() {

    /**
     * Draws the header of the first visible item over the list. When the next header reaches it,
     * the sticky one is pushed up.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        //find first visible item
        val firstChild = parent.getChildAt(0) ?: return

        //get adapter position of first visible item
        val pos = parent.getChildAdapterPosition(firstChild)

        // The first child may have no adapter position while it animates or is removed; nothing is
        // drawn then.
        if (pos == RecyclerView.NO_POSITION) {
            return
        }

        //Create header view for first visible item
        val headerView = createHeaderView(pos, parent)
        // An inflated view has zero size until measured and laid out. headerView.bottom and height
        // below depend on this.
        measureAndLayout(parent, headerView)

        //find next view to detect if the view should be updated when scrolled (if it is header)
        val childInContact = findChildViewUnder(parent, headerView.bottom) ?: return

        val adapterPosition = parent.getChildAdapterPosition(childInContact)
        // Only a header item pushes the sticky header; an ordinary item lets it stay pinned at the
        // top.
        if (adapterPosition != RecyclerView.NO_POSITION && checkIfHeader(adapterPosition)) {
            drawStickyHeader(c, headerView, childInContact)
        } else {
            drawHeaderAtTop(c, headerView)
        }
    }

    //draw header view with canvas
    private fun drawHeaderAtTop(canvas: Canvas, headerView: View) {
        canvas.save()
        // A zero translate leaves the header pinned at the top of the list.
        canvas.translate(0f, 0f)
        if (headerView.visibility == View.VISIBLE) {
            headerView.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * Returns the child whose vertical span covers y, top inclusive and bottom exclusive, or null.
     */
    private fun findChildViewUnder(recyclerView: RecyclerView, y: Int): View? {
        //iterate over each visible child to find next one (which will touch header view)
        return recyclerView.children.firstOrNull { it.bottom > y && it.top <= y }
    }

    //create header view for provided position
    private fun createHeaderView(position: Int, recyclerView: RecyclerView): View {
        // A new header is inflated and bound on every draw, so bindHeaderData runs once per frame.
        val headerView = LayoutInflater.from(recyclerView.context).inflate(headerLayoutId, recyclerView, false)

        bindHeaderData(headerView, position)

        return headerView
    }

    private fun measureAndLayout(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // UNSPECIFIED lets the header take its own height, not the list's.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)

        view.measure(childWidth, childHeight)

        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    //draw header view with canvas and add offset for header view
    private fun drawStickyHeader(c: Canvas, headerView: View, childInContact: View) {
        c.save()
        // Moves the header up by the overlap. For example, next header top 30 and header height 50
        // gives -20, so 20px slide off the top.
        c.translate(0f, (childInContact.top - headerView.height).toFloat())

        if (headerView.visibility == View.VISIBLE) {
            headerView.draw(c)
        }

        c.restore()
    }
}
