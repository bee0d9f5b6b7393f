/*
 * Names the three targets a DialogListener can receive in onDestinationSelected.
 */
package dialog

enum class Destination {
    NEXT_SCREEN,
    SUBSCRIPTION,
    DOWNLOAD
}
