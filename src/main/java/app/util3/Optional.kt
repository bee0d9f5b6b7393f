/*
 * Holds one nullable value, null by default, compared by value.
 */
package app.util3

data class Optional<out T : Any>(val value: T? = null)
