/*
 * Receives events for individual streams: incoming headers, headers that may end the stream,
 * resets and body data. NONE is a shared listener that accepts every event and throws away any
 * data.
 */
package http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource
import java.io.IOException

interface StreamListener {
    fun onHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    fun onHeadersWithEnd(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean

    companion object {
        @JvmField
        val NONE: StreamListener = NoOpStreamListener()

        private class NoOpStreamListener : StreamListener {
            override fun onHeaders(streamId: Int, requestHeaders: List<Header>): Boolean = true
            override fun onHeadersWithEnd(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean = true
            override fun onRstStream(streamId: Int, errorCode: ErrorCode) = Unit

            @Throws(IOException::class)
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean {
                // Skipping byteCount bytes consumes this payload so it is not left unread in the
                // source; Okio throws EOFException if fewer bytes remain.
                source.skip(byteCount.toLong())
                return true
            }
        }
    }
}
