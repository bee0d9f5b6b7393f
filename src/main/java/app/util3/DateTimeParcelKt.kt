/*
 * Wraps a Joda DateTime in a ParcelableDateTime through its constructor.
 */
package app.util3

import com.cyvator.core.entities.ParcelableDateTime
import org.joda.time.DateTime

fun DateTime.toParcelableDateTime():ParcelableDateTime = ParcelableDateTime(this)
