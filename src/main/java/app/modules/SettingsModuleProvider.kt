/*
 * Emits a single home promo card module when attached. It reads the promo cards from the
 * preference store once and sets the state to DATA, with no loading step.
 */
package app.modules

import app.booking3.HomePresenter
import app.booking3.HomeView
import app.booking3.ScreenModule
import app.preferences.PreferenceStore
import com.cyvator.core.mvp.LoadState
import io.reactivex.subjects.Subject

class SettingsModuleProvider(
        private val preferenceStore: PreferenceStore
) : HomePresenter() {
    override val moduleId: Int = 6

    /**
     * Last module emitted; updateState stores it before pushing it to the channel.
     */
    private var state5: ScreenModule.HomePromoCardModule? = null

    override fun render(channel: Subject<ScreenModule>) {
        setState(channel)

    }

    override fun attach(host: HomeView) {
        setRouter(host)
        host.bindDisposable(disposables)

        // Preferences are read only here, so changes made after attach are not pushed until attach
        // runs again.
        updateState(
                ScreenModule.HomePromoCardModule(
                        promos = preferenceStore.homePromoCards,
                        state = LoadState.DATA
                )
        )
    }

    private fun updateState(newState: ScreenModule.HomePromoCardModule?) {
        state5 = newState

        state5?.let {
            state?.onNext(it)
        }
    }
}
