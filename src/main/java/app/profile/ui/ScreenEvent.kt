/*
 * Sealed screen events whose only case is the back-press object.
 */
package app.profile.ui

sealed class ScreenEvent {
    object BackPressed : ScreenEvent()
}
