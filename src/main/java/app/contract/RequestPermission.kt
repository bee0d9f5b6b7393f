/*
 * Asks for one permission by reusing the multiple-permission intent builder with a one-element
 * array, and answers true at once when it is already granted.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

public class RequestPermission : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String) =
        RequestMultiplePermissions.createIntent(arrayOf(input))

    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Boolean>? {
        val granted = ContextCompat.checkSelfPermission(context, input) ==
                PackageManager.PERMISSION_GRANTED
        return if (granted) SynchronousResult(true) else null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        val grantResults =
            intent.getIntArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS)
        // True when any returned grant code is granted; a missing result array, a null intent or a
        // non-OK result code all give false.
        return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
    }
}
