package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * Launches the given intent as it is and returns the result code together with the returned data.
 */
public class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    /**
     * The intent is returned unchanged, so extras and flags set by the caller reach the launched
     * activity.
     */
    public override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    public override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    public companion object
}
