/*
 * Holds observable UI state for the studio detail screen. From the role flags it derives the
 * primary action label, its subtitle, and whether managing is allowed. Most setters notify data
 * binding with a single numeric field id. isLoading, details, areTabsShown and isBookingEnabled
 * instead call notifyChange.
 */
package app.studio

import androidx.databinding.BaseObservable
import app.image.ErrorMessage
import com.myperformanceiq.yogasix.R
import com.cyvator.core.FavoriteState

class StudioDetailState : BaseObservable() {

    var isActive = false
        set(value) {
            field = value
            notifyPropertyChanged(84)
        }

    var studioInfo: FavoriteState? = null
        set(value) {
            field = value
            notifyPropertyChanged(99)
        }

    var studioName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(344)
        }

    var phone: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(259)
        }

    var email: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(134)
        }

    var isEnabled = true
        set(value) {
            field = value
            notifyPropertyChanged(228)
        }

    var isOfferFlow = false
        set(value) {
            field = value
            notifyPropertyChanged(233)
        }

    var isManager = false
        set(value) {
            field = value
            notifyPropertyChanged(234)
        }

    var isLoggedIn = false
        set(value) {
            field = value
            notifyPropertyChanged(270)
        }

    var isRegistered = false
        set(value) {
            field = value
            notifyPropertyChanged(326)
        }

    var isVerified = false
        set(value) {
            field = value
            notifyPropertyChanged(299)
        }

    var isHasStudio = false
        set(value) {
            field = value
            notifyPropertyChanged(235)
        }

    /**
     * notifyChange signals that every property of this object changed, not just this one.
     */
    var isLoading = false
        set(value) {
            field = value
            notifyChange()
        }

    var details: String? = null
        set(value) {
            field = value
            notifyChange()
        }

    var areTabsShown = false
        set(value) {
            field = value
            notifyChange()
        }

    var isBookingEnabled = false
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * Checks run in order: manager first, then logged-in or registered, else the call prompt. For
     * example, isManager false with isRegistered true gives sign_in, and isManager true gives
     * manage_studio whatever the other flags are.
     */
    val primaryAction: ErrorMessage
        get() = if (isManager) {
            ErrorMessage.Res(R.string.manage_studio)
        } else if (isLoggedIn || isRegistered) {
            ErrorMessage.Res(R.string.sign_in)
        } else {
            ErrorMessage.Res(R.string.call_now)
        }

    /**
     * Uses the same flag order as primaryAction, so the subtitle always belongs to the chosen
     * action.
     */
    val primarySubtitle: ErrorMessage
        get() = if (isManager) {
            ErrorMessage.Res(R.string.studio_member)
        } else if (isLoggedIn || isRegistered) {
            ErrorMessage.Res(R.string.join_studio_prompt)
        } else {
            ErrorMessage.Res(R.string.call_us_to_get_started)
        }


    /**
     * Needs both a studio and a logged-in or registered user, and isManager plays no part. For
     * example, isHasStudio true with isRegistered true is enough.
     */
    val canManage: Boolean
    get() = isHasStudio && (isLoggedIn || isRegistered)
}
