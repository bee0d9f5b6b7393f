/*
 * Returns a changed copy instead of mutating the receiver.
 */
package com.cyvator.core.extensions

/**
 * A copy of the map with the value under [key] replaced by [transform] of it; without that key
 * the map is returned as it is.
 */
fun <K, V> Map<K, V>.update(key: K, transform: (V) -> V): Map<K, V> =
    if (containsKey(key)) {
        // get returns V?; since the key exists, the cast passes a stored null through unchanged.
        @Suppress("UNCHECKED_CAST")
        toMutableMap().apply { put(key, transform(get(key) as V)) }
    } else {
        this
    }
