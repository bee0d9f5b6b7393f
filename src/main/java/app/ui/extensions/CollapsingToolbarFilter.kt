/*
 * Predicate that is true only for CollapsingToolbarLayout instances, and false for null.
 */
package app.ui.extensions

import com.google.android.material.appbar.CollapsingToolbarLayout

internal object CollapsingToolbarFilter: (Any?) -> Boolean {
    override fun invoke(item: Any?) = item is CollapsingToolbarLayout
}
