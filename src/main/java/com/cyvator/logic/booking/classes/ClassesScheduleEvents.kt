package com.cyvator.logic.booking.classes

import app.booking.events.ClassType
import app.booking.events.ViewEvent
import app.booking.model.SessionClassDto
import app.factory.main.ResultChannel
import com.cyvator.logic.ResultEvent
import datepicker.ClassData
import io.reactivex.Observable

// The names the schedule view model reads the screen's events by.

val ViewEvent.TabSelected.classType: ClassType get() = tab

val ViewEvent.OnClassItemClick.item: ClassData get() = classData

/** A class opened from a spot pick goes on to the spot selection; details are fetched by id. */
val ViewEvent.OnClassItemClick.canBook: Boolean get() = fromSpotSelection

val ViewEvent.OnSessionItemClick.sessionClass: SessionClassDto get() = sessionClassDto

val ViewEvent.CheckInSession.sessionClass: SessionClassDto get() = sessionClassDto

val ViewEvent.BookSession.sessionClass: SessionClassDto get() = classDto

fun ResultChannel.observeEvents(): Observable<ResultEvent> = results
