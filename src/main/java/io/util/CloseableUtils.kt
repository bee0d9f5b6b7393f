/*
 * Closes a possibly null resource while keeping an earlier failure as the primary error.
 */
package io.util

import java.io.Closeable

object CloseableUtils {
    @JvmStatic
    fun Closeable?.closeWithSuppressed(e: Throwable?) {
        when {
            this != null -> when (e) {
                null -> close()
                else -> try {
                    close()
                } catch (closeException: Throwable) {
                    e.addSuppressed(closeException)
                }
            }
        }
    }
}
