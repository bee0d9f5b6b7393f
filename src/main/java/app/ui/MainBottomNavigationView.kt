/*
 * Raises the bottom bar's item limit to six and, by reflection, widens the menu view's internal
 * width array to match.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

/** MainActivity's bottom navigation: room for the six items it looks up (the Go item stays hidden). */
class MainBottomNavigationView(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs) {
    override fun getMaxItemCount() = 6

    // The menu view measures its items into an array made for five; it gets a slot for the sixth, hidden or not.
    override fun createNavigationBarMenuView(context: Context) = super.createNavigationBarMenuView(context).also {
        // getDeclaredField throws NoSuchFieldException if the library no longer has a field of
        // this name.
        BottomNavigationMenuView::class.java.getDeclaredField("tempChildWidths").apply { isAccessible = true }.set(it, IntArray(6))
    }
}
