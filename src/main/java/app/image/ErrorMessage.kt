/*
 * Describes an error text that can be built without a Context and turned into display text later
 * by calling resolve with Resources. Literal and styled texts come back as given. String and
 * plural resources are looked up with their format arguments. Format takes other messages as its
 * arguments, and Blank yields an empty string. The Factory functions build the resource and format
 * variants from varargs.
 */
package app.image

import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

sealed class ErrorMessage {
    data class TextMessage(val text: String) : ErrorMessage()
    data class Styled(val text: CharSequence) : ErrorMessage()
    data class Res(
            @StringRes val resId: Int,
            val args: List<Any> = emptyList()
    ) : ErrorMessage()
    data class Plural(
            @PluralsRes val resId: Int,
            val quantity: Int,
            val args: List<Any>
    ) : ErrorMessage()
    data class Format(
            val format: String,
            val args: List<ErrorMessage>
    ) : ErrorMessage()
    object Blank : ErrorMessage()

    fun resolve(resources: Resources): CharSequence {
        return when (this) {
            is TextMessage -> text
            is Styled -> text
            is Res -> resources.getString(resId, *args.toTypedArray())
            is Plural -> resources.getQuantityString(resId, quantity, *args.toTypedArray())
            is Format -> String.format(format, *args.map { it.resolveToString(resources) }.toTypedArray())
            is Blank -> ""
        }
    }

    fun resolveToString(resources: Resources): String {
        return resolve(resources).toString()
    }

    companion object Factory {
        fun createRes(@StringRes resId: Int, vararg args: Any) =
                Res(resId, args.toList())

        /**
         * Gives the same result as createRes.
         */
        fun ResMessage(@StringRes resId: Int, vararg args: Any) = createRes(resId, *args)

        fun createPlural(@PluralsRes resId: Int, quantity: Int, vararg args: Any) =
                Plural(resId, quantity, args.toList())

        fun createFormat(format: String, vararg args: ErrorMessage) =
                Format(format, args.toList())
    }
}
