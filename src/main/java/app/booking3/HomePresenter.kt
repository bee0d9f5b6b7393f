package app.booking3

import channels.ModuleChannel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class HomePresenter {
    val disposables = CompositeDisposable()
    protected var router: HomeView? = null
    abstract val moduleId: Int
    protected var state: ModuleChannel<ScreenModule>? = null

    /**
     * Extension inside the presenter, so any subscription can be added to this presenter's
     * disposables with one call.
     */
    fun Disposable.addSubscription() {
        disposables.add(this)
    }

    abstract fun attach(router: HomeView)

    /**
     * Defaults to a no-op, so presenters that ignore actions need not override it.
     */
    open fun handleEvent(event: ScheduleAction) {}

    abstract fun render(state: ModuleChannel<ScreenModule>)
}
