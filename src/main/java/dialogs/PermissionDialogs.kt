/*
 * Sends a permission refusal to the calendar-denied dialog, so callers use a single name for it.
 */
package dialogs

import android.content.Context
import androidx.fragment.app.FragmentManager
import extensions.showCalendarDeniedDialog

/** Dialogs shown when the member refuses a permission. */
object PermissionDialogs {
    fun showPermissionDenied(context: Context, fragmentManager: FragmentManager) =
        showCalendarDeniedDialog(context, fragmentManager)
}
