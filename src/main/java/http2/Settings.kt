/*
 * Keeps up to ten integer settings by identifier, with a bitmask marking which were set; getters
 * fall back to defaults for unset entries, and merge copies only the entries the peer has set.
 */
package http2

class Settings {
    private var set = 0
    private val values = IntArray(10)

    companion object
    
    /**
     * Ignores the mask, so an unset identifier reads 0.
     */
    fun get(identifier: Int) = values[identifier]
    fun getHeaderTableSize() = if (isSet(1)) values[1] else -1
    fun getMaxFrameSize() = if (isSet(5)) values[5] else 16384
    fun getMaxConcurrentStreams() = if (isSet(4)) values[4] else Int.MAX_VALUE
    fun getInitialWindowSize(default: Int) = if (isSet(7)) values[7] else default
    fun isSet(flag: Int) = set and (1 shl flag) != 0

    fun merge(peerSettings: Settings) {
        for (i in 0 until 10) {
            if (peerSettings.isSet(i)) {
                set(i, peerSettings.get(i))
            }
        }
    }

    fun set(identifier: Int, value: Int): Settings {
        // Identifiers outside 0..9 are dropped silently.
        if (identifier in values.indices) {
            set = set or (1 shl identifier)
            values[identifier] = value
        }
        return this
    }

    fun size(): Int = Integer.bitCount(set)
}
