/*
 * Sealed result type whose only case is Empty.
 */
package app.outcome

sealed class Outcome {
    object Empty : Outcome()
}
