package app.comparison

import java.util.Comparator

/**
 * Compares two nullable comparable values. A `null` value is considered less than any
 * non-null value. Two `null` values are considered equal.
 */
public fun <T : Comparable<*>> compareNullsFirst(a: T?, b: T?): Int {
    // Same reference, including both null, is equal without calling compareTo.
    if (a === b) return 0
    // Null sorts before any non-null value.
    if (a == null) return -1
    if (b == null) return 1
    // The bound is Comparable<*>, so the cast is needed to pass b; mismatched types fail at
    // runtime.
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * Returns a comparator that compares [Comparable] objects in natural order.
 */
fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
