/*
 * Declares the callback for a book button click, on top of the data change listener it extends.
 */
package app.classes.factory

import com.cyvator.core.DataChangeListener

interface BookingCallbacks: DataChangeListener {
  fun onBookClicked()
}
