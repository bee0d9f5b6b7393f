/*
 * Converts dp to pixels with the system display density, rounding to the nearest whole pixel.
 */
package ui.extensions

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Read from the system resources on each access, not from an activity's resources; at density
 * 2.625, 16 dp gives 42 px.
 */
private val density: Float
    get() = Resources.getSystem().displayMetrics.density

/** A size in dp as whole pixels. */
fun toPixels(dp: Float): Int = (dp * density).roundToInt()

fun Int.toPixels(): Int = toPixels(toFloat())

fun Int.toPx(): Int = toPixels()

/**
 * Size conversions for views laid out in code.
 */
object DimenUtils {
    /** [dp] as whole pixels. */
    fun dp(dp: Int): Int = dp.toPixels()

    fun dpToPx(dp: Int): Int = dp.toPixels()

    /** A size in pixels as the dp value [setMargins] takes. */
    fun toPx(pixels: Float): Float = pixels / density
}
