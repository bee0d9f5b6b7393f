/*
 * Adapter row for the class tabs: bind hands the current ClassType and the SortOrder to the tabs
 * layout binding, which does the rendering. Any two ClassTabsItem instances count as the same row,
 * and the diff sees changed content only when the selected tab differs, so a new SortOrder alone
 * does not cause a rebind.
 */
package app.booking.items

import adapter.AdapterItem
import android.view.View
import androidx.annotation.LayoutRes
import app.booking.events.ClassType
import app.booking.events.SortOrder
import com.myperformanceiq.yogasix.R

class ClassTabsItem(
    private val currentTab: ClassType,
    private val tabSelectionHandler: SortOrder
) :
    AdapterItem<ClassTabsViewHolder>() {
    @LayoutRes
    override fun getLayoutRes(): Int = layoutRes

    @LayoutRes
    private val layoutRes = R.layout.layout_classes_tabs

    /**
     * isItemSame runs first, so the cast only happens once the type is confirmed.
     */
    override fun isContentSame(newItem: AdapterItem<*>): Boolean = isItemSame(newItem) && (newItem as ClassTabsItem).currentTab == currentTab

    override fun isItemSame(newItem: AdapterItem<*>): Boolean = newItem is ClassTabsItem

    override fun createViewHolder(view: View) = ClassTabsViewHolder(view)

    override fun bind(viewHolder: ClassTabsViewHolder) {
        with(viewHolder.itemBinding) {
            selectedOption = currentTab
            sortOrder = tabSelectionHandler
        }
    }
}
