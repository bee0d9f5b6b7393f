/*
 * Orders SessionClassDto items by title through compareValues; a non-SessionClassDto argument
 * throws ClassCastException.
 */
package com.cyvator.logic.booking

import app.booking.model.SessionClassDto

class SessionClassComparator<T>: Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val item1 = o1 as SessionClassDto
        val item2 = o2 as SessionClassDto
        return compareValues(item1.title, item2.title)
    }

}
