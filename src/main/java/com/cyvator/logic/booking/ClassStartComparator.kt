/*
 * Orders schedule entries by start millis, earliest first; any argument that is not a
 * ScheduleEntry throws ClassCastException.
 */
package com.cyvator.logic.booking

import com.cyvator.api.entities.response.ScheduleEntry as ClassSession

class ClassStartComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val item1 = o1 as ClassSession
        val item2 = o2 as ClassSession
        return compareValues(item1.startsAt.millis, item2.startsAt.millis)
    }

}
