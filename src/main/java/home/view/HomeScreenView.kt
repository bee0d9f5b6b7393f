/*
 * Full home screen contract: the display commands the screen must carry out, combined with the
 * milestone, refresh and retry callbacks. Because all three parents extend HomeBaseView, an
 * implementer writes onPositionChanged only once, and it serves all of them.
 */
package home.view

import app.booking.events.BookingTab
import app.booking.model.SessionClassDto
import app.purchases.OfferDto
import com.cyvator.api.entities.HomePromoCard
import com.cyvator.api.entities.PromoCard
import com.cyvator.api.entities.PromoOffer
import datepicker.ClassData
import datepicker.ClassAdapterItemWrapper

interface HomeScreenView : HomeMilestoneView, HomeRefreshView, HomeRetryView {

    fun showHeader(session: SessionClassDto)

    fun showSection(session: SessionClassDto, tab: BookingTab)

    fun showCategory(classes: ClassData, tab: BookingTab)

    fun showBanner(offer: OfferDto)

    fun showPromoCard(card: PromoCard)

    fun showPromoOffer(offer: PromoOffer)

    fun showHomePromo(card: HomePromoCard)

    fun showEmptyState()

    fun clearList()

    fun showItems(classes: ClassData)

    fun appendItems(classes: ClassData)

    fun showLoading()

    fun hideLoading()

    fun showEmail(email: String)

    /**
     * The title may be null, so implementers must handle its absence.
     */
    fun showTitle(title: String?)

    fun showNoNetwork()

    fun showError()

    fun hideError()

    fun hideRefreshing()

    fun showMessage(message: String)

    fun onClassClicked(item: ClassAdapterItemWrapper)

    fun onInfoLogoClicked(item: ClassAdapterItemWrapper)

    fun onSessionClicked(item: SessionClassDto)
}
