/*
 * Gives the localized section title for each search category.
 */
package app.booking.ui

import android.content.Context
import app.booking.model.SearchCategory
import com.myperformanceiq.yogasix.R

fun SearchCategory.categoryTitle(context: Context): String {
    // There is no else branch, so adding a SearchCategory value stops this from compiling until
    // that value gets a title.
    val title = when (this) {
        SearchCategory.CLASS -> context.getString(R.string.category_title_classes)
        SearchCategory.INSTRUCTOR -> context.getString(R.string.category_title_instructors)
        SearchCategory.TIME -> context.getString(R.string.category_title_time)
    }
    return title
}
