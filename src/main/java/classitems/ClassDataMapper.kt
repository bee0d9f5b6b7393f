/*
 * An object wrapper over the toClassData extension; create adds nothing to it.
 */
package classitems

import com.cyvator.core.booking.entities.ScheduleItem
import datepicker.ClassData
import datepicker.toClassData

/** The class-list row of a schedule entry. */
object ClassDataMapper {
    fun create(item: ScheduleItem): ClassData = item.toClassData()
}
