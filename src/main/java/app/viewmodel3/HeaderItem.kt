package app.viewmodel3

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.profile.ui.PerformanceActivityData
import app.ui.extensions.formatNumber
import com.myperformanceiq.yogasix.R

/**
 * highlighted, animated and showStat notify nothing when changed. Bound views see new values only
 * on a later refresh.
 */
class HeaderItem(private val context: Context) : BaseObservable() {
    @get:Bindable
    val suffix: String = context.getString(com.myperformanceiq.yogasix.R.string.performance_stat_suffix)

    var statistic: PerformanceActivityData? = null
        set(value) {
            field = value
            // Refreshes every bindable property, since statText and commentText both derive from
            // statistic.
            notifyChange()
        }

    @get:Bindable
    val statText: String?
        get() = statistic?.primaryStat?.formatNumber()

    var highlighted = false

    var animated = true

    var showStat = true

    /** The header background is hidden while an error shows, leaving the app bar transparent. */
    val isHeaderVisible: Boolean
        get() = !highlighted

    /** Guests see the guest header instead of their stats. */
    val isGuest: Boolean
        get() = !showStat

    @get:Bindable
    val commentText: String
        get() = context.resources.getQuantityString(
            R.plurals.performance_stat_comment,
            statistic?.primaryStat ?: 0
        )

}
