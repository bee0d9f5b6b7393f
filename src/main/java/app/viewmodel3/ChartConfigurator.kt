/*
 * Holds a chart's stat range for data binding; setting range calls notifyChange, so every bindable
 * getter is read again.
 */
package app.viewmodel3

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import stats.StatData

class ChartConfigurator : BaseObservable() {
    lateinit var context: Context

    var range: StatData? = null
        set(value) {
            field = value
            notifyChange()
        }

    @get:Bindable
    val monthYear: String
        get() = range?.month?.toString("MMM yyyy") ?: ""

    /**
     * With range null both sides are null, so this is true; the same holds for isEndToday.
     */
    @get:Bindable
    val isStartToday: Boolean
        get() = range?.startDate == range?.month

    @get:Bindable
    val isEndToday: Boolean
        get() = range?.endDate == range?.month
}
