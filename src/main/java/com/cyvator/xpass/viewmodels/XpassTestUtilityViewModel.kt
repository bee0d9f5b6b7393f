/*
 * Backs a developer screen. loadData posts sample studios, classes and instructors, and every
 * button or list tap fires one event that the screen observes to open the matching xpass screen.
 * The events are private and reachable only through the getter functions, so observers call those
 * functions rather than reading properties. The listener overrides drop the tapped model, so no
 * tap carries data onward.
 */
package com.cyvator.xpass.viewmodels

import app.instructor.InstructorClickListener
import app.schedule.ClassListener
import app.studio3.StudioClickListener
import app.ui.LiveEvent
import base.BaseViewModel2
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassInstructorModel
import com.cyvator.xpass.models.common.XpassStudioModel

/**
 * Developer screen that opens each xpass screen with sample data and lists sample studios,
 * classes and instructors. Each tap fires the event of the screen to open.
 */
class XpassTestUtilityViewModel : BaseViewModel2(), StudioClickListener, InstructorClickListener, ClassListener {

    /**
     * The three list events carry sample data. The others are fired with call() and carry no
     * value.
     */
    private val studios = LiveEvent<List<XpassStudioModel>>()
    private val classes = LiveEvent<List<XpassClassModel>>()
    private val instructors = LiveEvent<List<XpassInstructorModel>>()
    private val tapBack = LiveEvent<Void?>()
    private val showBookingAlert = LiveEvent<Void?>()
    private val tapAddCard = LiveEvent<Void?>()
    private val showPlansAlert = LiveEvent<Void?>()
    private val scheduleUser = LiveEvent<Void?>()
    private val scheduleStudio = LiveEvent<Void?>()
    private val showCards = LiveEvent<Void?>()
    private val showPurchase = LiveEvent<Void?>()
    private val showInstructor = LiveEvent<Void?>()
    private val showPlans = LiveEvent<Void?>()
    private val showIntro = LiveEvent<Void?>()
    private val tapContent = LiveEvent<Void?>()
    private val showWelnoRio = LiveEvent<Void?>()
    private val showOnboarding = LiveEvent<Void?>()
    private val showFilter = LiveEvent<Void?>()
    private val showPhone = LiveEvent<Void?>()
    private val showAccount = LiveEvent<Void?>()

    /**
     * Each getter returns the same event instance on every call.
     */
    fun studiosEvent() = studios
    fun classesEvent() = classes
    fun instructorsEvent() = instructors
    fun tapBackEvent() = tapBack
    fun showBookingAlertEvent() = showBookingAlert
    fun tapAddCardEvent() = tapAddCard
    fun showPlansAlertEvent() = showPlansAlert
    fun scheduleUserEvent() = scheduleUser
    fun scheduleStudioEvent() = scheduleStudio
    fun showCardsEvent() = showCards
    fun showPurchaseEvent() = showPurchase
    fun showInstructorEvent() = showInstructor
    fun showPlansEvent() = showPlans
    fun showIntroEvent() = showIntro
    fun tapContentEvent() = tapContent
    fun showWelnoRioEvent() = showWelnoRio
    fun showOnboardingEvent() = showOnboarding
    fun showFilterEvent() = showFilter
    fun showPhoneEvent() = showPhone
    fun showAccountEvent() = showAccount

    /**
     * Posts one studio with instructors, three sample classes and one instructor. Calling it again
     * posts the three lists again.
     */
    fun loadData() {
        studios.post(listOf(XpassStudioModel.createSampleWithInstructors()))
        classes.post(XpassClassModel.createList(3))
        instructors.post(listOf(XpassInstructorModel.createSample()))
    }

    /**
     * Does nothing; this view model starts no work that would need stopping.
     */
    fun onStop() = Unit

    fun onTapBack() = tapBack.call()
    fun onTapBookingAlert() = showBookingAlert.call()
    fun onTapAddCard() = tapAddCard.call()
    /**
     * Fires the plans alert event, the same one showPlansAlertEvent returns.
     */
    fun onTapShowAlert() = showPlansAlert.call()
    fun onTapScheduleUser() = scheduleUser.call()
    fun onTapScheduleStudio() = scheduleStudio.call()
    fun onTapShowCards() = showCards.call()
    fun onTapShowPurchase() = showPurchase.call()
    fun onTapShowInstructor() = showInstructor.call()
    fun onTapShowPlans() = showPlans.call()
    fun onTapShowIntro() = showIntro.call()
    /**
     * Fires tapContent, which observers reach through tapContentEvent.
     */
    fun onTapShowContent() = tapContent.call()
    fun onTapShowWelnoRio() = showWelnoRio.call()
    fun onTapShowOnboarding() = showOnboarding.call()
    fun onTapShowFilter() = showFilter.call()
    fun onTapShowPhone() = showPhone.call()
    fun onTapShowAccount() = showAccount.call()

    /**
     * The tapped studio is ignored; any studio opens the studio schedule.
     */
    override fun onStudioClick(model: XpassStudioModel) = scheduleStudio.call()

    /**
     * The tapped instructor is ignored; every tap opens the same instructor screen.
     */
    override fun onInstructorClick(instructor: XpassInstructorModel) = showInstructor.call()

    /**
     * Class taps and book taps both show the booking alert, and the class is not passed on.
     */
    override fun onClassClick(model: XpassClassModel) = showBookingAlert.call()

    override fun onBookClick(model: XpassClassModel) = showBookingAlert.call()
}
