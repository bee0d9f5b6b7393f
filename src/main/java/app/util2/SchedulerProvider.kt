/*
 * Every alias calls back into io(), computation() or mainThread(), so a subclass that overrides
 * those three open methods changes the aliases too. The aliases themselves are final and cannot be
 * overridden.
 */
package app.util2

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The RxJava schedulers the view models and repositories run their streams on. Open, so a test can
 * hand out immediate schedulers instead. The "2" members and the io/computation2 properties are the
 * same schedulers under the other names the callers use.
 */
open class SchedulerProvider @Inject constructor() {

    open fun io(): Scheduler = Schedulers.io()

    open fun computation(): Scheduler = Schedulers.computation()

    open fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    fun io2(): Scheduler = io()

    fun computation2(): Scheduler = computation()

    fun mainThread2(): Scheduler = mainThread()

    /**
     * This is a getter, not a stored value, so each read calls io() again.
     */
    val io: Scheduler
        get() = io()

    val computation2: Scheduler
        get() = computation()
}
