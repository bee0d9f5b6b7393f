/*
 * Base for a home-screen module presenter. A view (router) and a ModuleChannel of ScreenModule are
 * injected through setters, and subscriptions collect in one CompositeDisposable so they can be
 * disposed together.
 */
package app.booking3

import channel.ModuleChannel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class HomePresenter {
    val disposables = CompositeDisposable()
    @JvmField protected var router: HomeView? = null
    abstract val moduleId: Int
    @JvmField protected var state: ModuleChannel<ScreenModule>? = null

    fun addSubscription(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun setRouter(router: HomeView) {
        this.router = router
    }

    fun setState(channel: ModuleChannel<ScreenModule>) {
        state = channel
    }

    /**
     * Same effect as setState; either call replaces the stored channel.
     */
    fun bindChannel(channel: ModuleChannel<ScreenModule>) = setState(channel)

    abstract fun attach(router: HomeView)

    open fun handleEvent(event: ScheduleAction) {}

    abstract fun render(state: ModuleChannel<ScreenModule>)
}
