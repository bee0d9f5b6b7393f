/*
 * Copies character streams chunk by chunk and collects a reader's whole content into a string.
 */
package io.util

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

object StreamUtils {
    @JvmStatic
    fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
        var charsCopied: Long = 0
        val buffer = CharArray(bufferSize)
        var chars = read(buffer)
        // read returns -1 at end of stream, which ends the loop; each chunk is written and
        // counted, so 10,000 chars with the default 8192 buffer take two chunks and return 10000.
        while (chars >= 0) {
            out.write(buffer, 0, chars)
            charsCopied += chars
            chars = read(buffer)
        }
        return charsCopied
    }

    /**
     * Reads this reader content as a String.
     */
    @JvmStatic
    fun Reader.readText(): String {
        val sb = StringWriter()
        // Neither the reader nor the writer is closed here; the caller keeps ownership of the
        // reader.
        copyTo(sb)
        return sb.toString()
    }
}
