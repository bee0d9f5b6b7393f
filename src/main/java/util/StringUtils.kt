/*
 * Wraps Kotlin's isNullOrEmpty in a static method for Java callers.
 */
package util

/**
 * Text checks the data-binding classes call from Java.
 */
object StringUtils {
    @JvmStatic
    fun isNullOrEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()
}
