/*
 * Extension functions that dispose the DisposableHolder stored as a tag on each view. disposeTree
 * covers the view and all its descendants, while disposeChildren covers only direct children. A
 * view with no holder is first given an empty one.
 */
package viewtags

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

private val holderTagKey = ViewTagIds.holder
private val flagTagKey   = ViewTagIds.flag

fun View.disposeTree() {
    allViews.forEach { view ->
        getOrCreateHolder(view).disposeAll()
    }
}

fun ViewGroup.disposeChildren() {
    children.forEach { child ->
        getOrCreateHolder(child).disposeAll()
    }
}

private fun getOrCreateHolder(view: View): DisposableHolder {
    return (view.getTag(holderTagKey) as DisposableHolder?)
        ?: DisposableHolder().also { view.setTag(holderTagKey, it) }
}

fun View.setDisposeFlag(disposeFlag: Boolean) {
    setTag(flagTagKey, disposeFlag)
}
