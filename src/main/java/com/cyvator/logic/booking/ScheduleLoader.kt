/*
 * Adapts the model's loadSchedule into a (LocalDate, Boolean) function so it can be passed as a
 * callback.
 */
package com.cyvator.logic.booking

import org.joda.time.LocalDate

class ScheduleLoader(private val model: ClassesScheduleViewModel):  (LocalDate, Boolean) -> Unit {

    override fun invoke(p1: LocalDate, p2: Boolean) = loadSchedule(p1, p2)

    fun loadSchedule(date: LocalDate, showProgress: Boolean) {
        model.loadSchedule(date, showProgress)
    }

}
