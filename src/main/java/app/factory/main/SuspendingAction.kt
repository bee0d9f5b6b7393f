/*
 * Contract for one suspending action, run by calling execute from a coroutine.
 */
package app.factory.main

interface SuspendingAction {

	suspend fun execute()
}
