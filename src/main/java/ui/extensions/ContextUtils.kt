/*
 * Context helpers that resolve a color resource through ContextCompat and open a URL with a VIEW
 * intent.
 */
package ui.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.location.AppLogger

fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

fun Context.openUrl(url: String) {
    try {
        // NEW_TASK lets a non-Activity context start it, and any failure, such as no app handling
        // the URL, is logged instead of thrown.
        startActivity(Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).apply {
            data = Uri.parse(url)
        })
    } catch (error: Exception) {
        AppLogger.logException(error)
    }
}
