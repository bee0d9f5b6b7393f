/*
 * Wraps a PerformanceStatsModule for binding: assigning state copies its data into
 * performanceData, whose setter calls notifyChange, so either path refreshes every bound property.
 */
package app.viewmodel2

import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import app.booking3.ScreenModule.PerformanceStatsModule
import stats.HistoryData
import com.myperformanceiq.yogasix.R
import com.cyvator.core.mvp.LoadState

class PerformanceViewModel(
    private val context: Context,
    @StringRes override val errorRes: Int = R.string.error_loading_performance
) : BaseObservable(),
    ViewModel<PerformanceStatsModule> {
    var state: PerformanceStatsModule? = null
        set(value) {
            field = value
            // A null state clears performanceData too.
            performanceData = value?.data
        }
    var performanceData: HistoryData? = null
        set(value) {
            field = value
            notifyChange()
        }

    val score: Int
        get() = state?.id ?: 0

    val loadState: LoadState
        get() = state?.state ?: LoadState.LOADING

    /**
     * False while state is null, whereas loadState then reports LOADING.
     */
    val isDataLoaded get() = state?.state == LoadState.DATA
}
