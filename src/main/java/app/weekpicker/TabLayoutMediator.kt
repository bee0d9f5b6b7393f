/*
 * Adapts an OnConfigureTabListener to the lambda that Material's mediator takes, building that
 * mediator once at construction. attach and detach forward unchanged, and the tabs follow the
 * pager only after attach.
 */
package app.weekpicker

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** Keeps a TabLayout's tabs in step with a ViewPager2's pages (Material's TabLayoutMediator). */
class TabLayoutMediator(
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    listener: OnConfigureTabListener
) {
    interface OnConfigureTabListener {
        fun onConfigureTab(tab: TabLayout.Tab, position: Int)
    }

    private val mediator = com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager) { tab, position ->
        listener.onConfigureTab(tab, position)
    }

    fun attach() = mediator.attach()

    fun detach() = mediator.detach()
}
