/*
 * Describes one row for DatePickerAdapter: the layout it inflates, the view holder it builds, how
 * it binds, and how it matches the row it replaces during a diff. Each of these is a chain of open
 * methods, and each method forwards to the next one. The chains end in defaults: the constructor's
 * layout, a plain BaseViewHolder, an empty bind, identity for sameness and equals for content.
 * Overriding any link changes the answer of every link above it.
 */
package adapter

import android.view.View

/**
 * One row of a DatePickerAdapter list: its layout, how its view holder is made and bound, and how
 * it compares with the row it replaces. An item made with just a layout shows that layout as is.
 * The rows override these members under several names; each name leads to the next, so whichever
 * one a row overrides is the one used.
 */
open class AdapterItem<VH : BaseViewHolder>(private val layout: Int = 0) {

    open val layoutId: Int
        get() = getLayoutRes()

    open fun getLayoutRes(): Int = layoutRes()

    open fun layoutRes(): Int = layout

    open fun createViewHolder(view: View): VH = onCreateViewHolder(view)

    open fun onCreateViewHolder(view: View): VH = view(view)

    @Suppress("UNCHECKED_CAST")
    open fun view(view: View): VH = BaseViewHolder(view) as VH

    open fun bindViewHolder(viewHolder: VH) = onBindViewHolder(viewHolder)

    open fun onBindViewHolder(viewHolder: VH) = viewHolder(viewHolder)

    open fun viewHolder(viewHolder: VH) = bind(viewHolder)

    open fun bind(viewHolder: VH) {}

    open fun areItemsTheSame(newItem: AdapterItem<*>): Boolean = isSameItem(newItem)

    open fun isSameItem(newItem: AdapterItem<*>): Boolean = sameItem(newItem)

    open fun sameItem(newItem: AdapterItem<*>): Boolean = isItemSame(newItem)

    open fun isItemSame(newItem: AdapterItem<*>): Boolean = isItemTheSame(newItem)

    open fun isItemTheSame(newItem: AdapterItem<*>): Boolean = isSameType(newItem)

    open fun isSameType(newItem: AdapterItem<*>): Boolean = sameImpl(newItem)

    /**
     * Identity: two separately built rows are never the same row unless a subclass overrides a
     * link of this chain.
     */
    open fun sameImpl(other: AdapterItem<*>): Boolean = other === this

    open fun areContentsTheSame(newItem: AdapterItem<*>): Boolean = isContentSame(newItem)

    open fun isContentSame(newItem: AdapterItem<*>): Boolean = isSameContent(newItem)

    open fun isSameContent(newItem: AdapterItem<*>): Boolean = sameContent(newItem)

    open fun sameContent(newItem: AdapterItem<*>): Boolean = isContentTheSame(newItem)

    open fun isContentTheSame(newItem: AdapterItem<*>): Boolean = equalsImpl(newItem)

    /**
     * Unless a subclass overrides equals, this is identity too, so a new instance with equal
     * content is still redrawn.
     */
    open fun equalsImpl(other: AdapterItem<*>): Boolean = other == this
}
