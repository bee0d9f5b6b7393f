/*
 * Orders InstructorDto items by name with compareValues; arguments of any other type make the cast
 * throw.
 */
package com.cyvator.logic.booking

import com.cyvator.core.booking.entities.InstructorDto

class InstructorComparator<T>: Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val item1 = o1 as InstructorDto
        val item2 = o2 as InstructorDto
        return compareValues(item1.name, item2.name)
    }

}
