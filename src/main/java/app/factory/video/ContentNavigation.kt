/*
 * Merges two listener contracts into one type, adding no members.
 */
package app.factory.video

import com.cyvator.core.CompositeListener
import app.booking.events.BookingActionListener

interface ContentNavigation : CompositeListener, BookingActionListener {

}
