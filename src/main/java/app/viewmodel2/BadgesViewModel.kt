/*
 * Exposes a ChallengeModule to data binding: assigning state notifies every bound property, and
 * badgeCount and loadState read from it, falling back to 0 and LOADING while state is null.
 */
package app.viewmodel2

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable
import app.booking3.ScreenModule.ChallengeModule
import com.myperformanceiq.yogasix.R
import com.cyvator.core.mvp.LoadState

class BadgesViewModel(@StringRes override val errorRes: Int = R.string.error_loading_badges) : BaseObservable(),
    ViewModel<ChallengeModule> {
    var state: ChallengeModule? = null
        set(value) {
            field = value
            notifyChange()
        }

    val badgeCount: Int
        get() = state?.id ?: 0

    val loadState: LoadState
        get() = state?.state ?: LoadState.LOADING
}
