package dialog

/** Generic listener interface for navigation dialogs. */
interface DialogListener {
    /**
     * Called with the destination the dialog chose.
     */
    fun onDestinationSelected(destination: Destination)
}
