/*
 * Suspending contract to read, set and test clearing of a flag.
 */
package app.factory.main

interface FlagStore {

	suspend fun isFlagSet(): Boolean

	suspend fun setFlag(value: Boolean)

	suspend fun isFlagCleared(): Boolean
}
