/*
 * Two widget helpers. The first is an alert that sends the member to this app's system settings
 * page after a calendar refusal. The second is a drop-down filled from an array, where a pick maps
 * back to the array by its position.
 */
package extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.AutoCompleteTextView
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentManager
import com.cyvator.core.CommonAlertDialog
import com.myperformanceiq.yogasix.R

/**
 * Tells the member that calendar access was denied; confirming opens the app's settings page,
 * where the permission can be granted.
 */
fun showCalendarDeniedDialog(context: Context, fragmentManager: FragmentManager) {
    CommonAlertDialog.newInstance(
        context.getString(R.string.calendar_permission_denied_text),
        context.getString(R.string.ok),
        true,
        fragmentManager
    ).setOnConfirmListener {
        // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not only an Activity. The
        // package URI opens this app's own details page.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/**
 * Fills a drop-down field with [items]; picking one shows its [displayString] and passes the
 * item to [onItemSelected].
 */
fun <T> setupSpinner(
    view: AutoCompleteTextView,
    items: Array<T>,
    displayString: (T) -> String = { it.toString() },
    onItemSelected: (T) -> Unit
) {
    // Labels are mapped in item order, so an adapter position is also an index into items.
    view.setAdapter(ArrayAdapter(view.context, android.R.layout.simple_list_item_1, items.map(displayString)))
    // The position indexes items directly, because the threshold below keeps the list from being
    // filtered.
    view.setOnItemClickListener { _, _, position, _ -> onItemSelected(items[position]) }
    // Never filtered by the text it shows, so a tap on a filled box still lists every item.
    view.threshold = Int.MAX_VALUE
}
