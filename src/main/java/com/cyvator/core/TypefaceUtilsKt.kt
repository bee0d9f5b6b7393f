/*
 * Loads the bundled regular font resource; the !! throws if getFont returns null.
 */
package com.cyvator.core

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.myperformanceiq.yogasix.R

fun Context.loadBrandonTypeface(): Typeface {
    return ResourcesCompat.getFont(this, R.font.brandon_grotesque_regular)!!
}
