/*
 * Rebuilds the booking confirmation screen's arguments from a navigation Bundle and fails fast
 * when either required value is missing or null. fromBundle first sets the class loader, then
 * checks the request params type, casts it, and finally reads the referring screen string.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.booking.wrappers.BookingRequestParams
import java.io.Serializable

data class BookingConfirmationFragmentArgs(
    val bookingRequestParams: BookingRequestParams,
    val referringScreen: String
) : NavArgs {
    companion object {

        /** @suppress */
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingConfirmationFragmentArgs {
            // The class loader is set before any read so that custom Parcelable or Serializable
            // values in the bundle can be unmarshalled.
            bundle.setClassLoader(BookingConfirmationFragmentArgs::class.java.classLoader)
            require(bundle.containsKey("booking_request_params")) { "Required argument \"booking_request_params\" is missing and does not have an android:defaultValue" }
            // This runtime type guard throws UnsupportedOperationException before the bundle is
            // read if BookingRequestParams is neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(BookingRequestParams::class.java) && !Serializable::class.java.isAssignableFrom(
                    BookingRequestParams::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    "${BookingRequestParams::class.java.name} " +
                            "must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast is nullable, so a key stored with a null value reaches requireNotNull and
            // its clearer message instead of failing inside the cast.
            val bookingRequestParams = bundle.get("booking_request_params") as BookingRequestParams?
            requireNotNull(bookingRequestParams) { "Argument \"booking_request_params\" is marked as non-null but was passed a null value." }
            require(bundle.containsKey("referring_screen")) { "Required argument \"referring_screen\" is missing and does not have an android:defaultValue" }
            // The containsKey check above separates an absent key from one that is present but
            // null, and each case throws with its own message.
            val referringScreen: String? = bundle.getString("referring_screen")
            requireNotNull(referringScreen) { "Argument \"referring_screen\" is marked as non-null but was passed a null value." }
            return BookingConfirmationFragmentArgs(bookingRequestParams, referringScreen)
        }
    }
}
