/*
 * Defines the closed set of home-screen events as one sealed hierarchy, so a `when` over HomeEvent
 * can be checked for exhaustiveness. Events with no data are singleton objects compared by
 * identity, while data classes compare by payload: two instances with equal fields are equal.
 */
package app.booking3

import app.booking.events.BookingTab
import app.booking.model.SessionClassDto
import app.purchases.OfferDto
import com.cyvator.api.entities.HomePromoCard
import com.cyvator.api.entities.PromoCard
import com.cyvator.api.entities.PromoOffer
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.home.entities.Milestone
import datepicker.ClassData

sealed class HomeEvent {
    /**
     * Carries a ScheduleItem, whereas CheckInSession carries a SessionClassDto; they are separate
     * cases and each must be matched on its own.
     */
    data class CheckIn(val item: ScheduleItem) : HomeEvent()

    object Load : HomeEvent()
    object Start : HomeEvent()
    object Stop : HomeEvent()
    object Pause : HomeEvent()
    object Resume : HomeEvent()
    object Expand : HomeEvent()
    object Collapse : HomeEvent()

    data class BookSession(val classDto: SessionClassDto) : HomeEvent()
    data class CheckInSession(val sessionClassDto: SessionClassDto) : HomeEvent()
    /**
     * The BookingTab is part of the event, so equal class data from different tabs gives unequal
     * events.
     */
    data class BookClick(val classData: ClassData, val type: BookingTab) : HomeEvent()
    data class ClassClick(val classData: ClassData) : HomeEvent()
    data class ReferralClick(val offer: PromoOffer) : HomeEvent()
    /**
     * The milestone is nullable, so handlers must accept Init with no unlocked milestone.
     */
    data class Init(val milestoneUnlockedDto: MilestoneUnlockedDto?) : HomeEvent()
    data class BuyCreditsEvent(val creditsAvailable: Int) : HomeEvent()
    data class PromoCardClick(val promoCard: PromoCard) : HomeEvent()
    data class HomePromoCardClick(val promoCard: HomePromoCard) : HomeEvent()
    data class OfferClick(val offer: OfferDto) : HomeEvent()
    data class MilestoneView(val milestone: Milestone) : HomeEvent()
    data class SessionItemClick(val sessionClassDto: SessionClassDto) : HomeEvent()
    /**
     * Retry and ReloadIfLoaded name their target only by an integer module id, the same type as a
     * presenter's moduleId.
     */
    data class Retry(val moduleId: Int) : HomeEvent()
    data class ReloadIfLoaded(val moduleId: Int) : HomeEvent()
    data class InstructorItemClick(val instructor: InstructorDto) : HomeEvent()

    /**
     * Nothing here checks that current lies between zero and target.
     */
    data class UpdateGoal(val goalId: String, val current: Int, val target: Int) : HomeEvent()

    object Dismiss : HomeEvent()
    object Close : HomeEvent()
    object Open : HomeEvent()
    object Refresh : HomeEvent()
    object ScrollToTop : HomeEvent()
    object ViewAll : HomeEvent()
    object ProfileClick : HomeEvent()
    object ScheduleClick : HomeEvent()
    object Tap : HomeEvent()
    object Scroll : HomeEvent()
    object Select : HomeEvent()
    object Submit : HomeEvent()
}
