/*
 * Publishes a single ReferFriendModule, already in DATA state, whose offer is read from the
 * preference store. It has no loading or error path, and setState keeps the cached value and
 * forwards non-null states to the inherited state subject.
 */
package app.modules

import com.cyvator.core.mvp.LoadState
import app.booking3.HomePresenter
import app.booking3.HomeView
import app.booking3.ScreenModule
import io.reactivex.subjects.Subject
import app.preferences.PreferenceStore

class PreferenceModuleProvider(
    private val preferenceStore: PreferenceStore,
) : HomePresenter() {

    private var moduleState: ScreenModule.ReferFriendModule? = null

    override val moduleId = 2

    private fun setState(state: ScreenModule.ReferFriendModule?) {
        this.moduleState = state
        state?.let { this.state?.onNext(it) }
    }

    override fun render(channel: Subject<ScreenModule>) {
        bindChannel(channel)
    }

    override fun attach(view: HomeView) {
        router = view
        view.bindDisposable(disposables)
        // The offer is read once per attach, so a later change in the store appears only after the
        // next attach.
        setState(
            ScreenModule.ReferFriendModule(state = LoadState.DATA, offer = preferenceStore.referAFriend)
        )
    }
}
