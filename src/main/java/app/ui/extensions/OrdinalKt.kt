/*
 * Returns an ordinal suffix from a string array that needs at least four entries.
 */
package app.ui.extensions

import android.content.Context
import com.myperformanceiq.yogasix.R

fun ordinalSuffix(number: Int, context: Context): String {
    val suffixes = context.resources.getStringArray(R.array.ordinals)
    val tensModulo = number % 100
    val unitsModulo = number % 10
    // Units 1, 2 and 3 pick indices 0 to 2, and everything else picks 3, so 112 (112 % 100 = 12,
    // units 2) gets index 3.
    return suffixes[
			when {
				unitsModulo == 1 && tensModulo != 11 -> 0
				unitsModulo == 2 && tensModulo != 12 -> 1
				unitsModulo == 3 && tensModulo != 13 -> 2
				else -> 3
			}]
}
