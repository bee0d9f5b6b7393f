/*
 * Turns an array of permission names into a launch intent and reads the answer back as a map from
 * name to granted flag. getSynchronousResult runs first and skips the launch when nothing is asked
 * or all are already granted; otherwise the companion builder's intent is launched and parseResult
 * decodes the two extras that come back.
 */
package app.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

public class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>) = createIntent(input)

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request resolves at once to an empty map, with no intent launched.
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            // Every name maps to true here; returning null when any one is missing makes the
            // caller launch the intent.
            return SynchronousResult(input.associateWith { true })
        }
        return null
    }

    public companion object {
        public const val ACTION_REQUEST_PERMISSIONS: String =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"

        public const val EXTRA_PERMISSIONS: String =
            "androidx.activity.result.contract.extra.PERMISSIONS"

        public const val EXTRA_PERMISSION_GRANT_RESULTS: String =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"

        public fun createIntent(input: Array<out String>): Intent = Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A non-OK result code yields an empty map rather than marking any permission denied.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        if (grantResults == null || permissions == null) return emptyMap()
        val result = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // Names and results pair by position, and zip stops at the shorter array; for example [A,
        // B] with [GRANTED, DENIED] gives {A=true, B=false}, and a repeated name keeps its last
        // value.
        return permissions.filterNotNull().zip(result).toMap()
    }
}
