package app.contract

import android.content.Context
import android.content.Intent

public abstract class ActivityResultContract<I, O> {
    /**
     * Returns a result that is already known for the given input, or null when the intent has
     * to be launched.
     */
    public open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? {
        // By default nothing is known up front, so every input leads to a launch.
        return null
    }

    /**
     * A result that is available without launching the intent.
     */
    public class SynchronousResult<out T> internal constructor(public val value: T)

    /**
     * Creates the intent to launch for the given input.
     */
    public abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts the result code and data returned by the launched activity into the output type.
     */
    public abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
