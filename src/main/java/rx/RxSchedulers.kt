/*
 * Every scheduler helper here comes down to one pattern: subscribe on io, then observe on the main
 * thread, for Single, Observable, Maybe, Flowable and Completable. The many aliases and the
 * RxUtils members only forward to the five applySchedulers extensions. The emitter helpers drop a
 * result once the subscriber is disposed. RxUtils.zip runs two or three Singles on a given
 * scheduler and joins their results into a Pair or Triple. The typealiases at the end are further
 * names for RxUtils.
 */
package rx

import app.util2.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

/**
 * Stream helpers: work is subscribed on the io scheduler and results are delivered on the main
 * thread. The differently named variants are the names the callers use for the same thing.
 */
fun <T> Single<T>.applySchedulers(schedulersProvider: SchedulerProvider): Single<T> =
    subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.mainThread())

/**
 * subscribeOn moves the upstream work to io. observeOn comes last, so emissions, and any operator
 * a caller chains after this, run on the main thread.
 */
fun <T> Observable<T>.applySchedulers(schedulersProvider: SchedulerProvider): Observable<T> =
    subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.mainThread())

fun <T> Maybe<T>.applySchedulers(schedulersProvider: SchedulerProvider): Maybe<T> =
    subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.mainThread())

fun <T> Flowable<T>.applySchedulers(schedulersProvider: SchedulerProvider): Flowable<T> =
    subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.mainThread())

fun Completable.applySchedulers(schedulersProvider: SchedulerProvider): Completable =
    subscribeOn(schedulersProvider.io()).observeOn(schedulersProvider.mainThread())

/**
 * The Single, Observable and Completable aliases below add nothing; each one resolves to the
 * applySchedulers extension for its receiver type.
 */
fun <T> Single<T>.applySingleSchedulers(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun <T> Single<T>.applySchedulersSingle(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun <T> Single<T>.applySingle(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun <T> Observable<T>.applyObservableSchedulers(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun <T> Observable<T>.applyObservable2Schedulers(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun <T> Observable<T>.applySchedulersObservable(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun <T> Observable<T>.applyObservable(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun Completable.applyCompletableSchedulers(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun Completable.applySchedulersCompletable(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun Completable.applyCompletable(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun <T> Single<T>.returnOnMainThread(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun <T> Observable<T>.returnOnMainThread(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun Completable.returnOnMainThread(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

/**
 * Only the scheduler pair is applied; nothing is tied to a lifecycle.
 */
fun <T> Single<T>.bindToLifecycle(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun <T> Observable<T>.bindToLifecycle(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun Completable.bindToLifecycle(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun <T> Single<T>.bindSchedulers(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun <T> Single<T>.bindSingle(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

fun <T> Observable<T>.bindObservable(schedulersProvider: SchedulerProvider) = applySchedulers(schedulersProvider)

/** Completes the emitter unless its subscriber is already gone. */
fun CompletableEmitter.emitComplete() {
    // Once the subscriber has disposed, the completion is dropped instead of being signalled.
    if (!isDisposed) onComplete()
}

/** Delivers [value] unless the subscriber is already gone. */
fun <T : Any> SingleEmitter<T>.emitSuccess(value: T) {
    // A disposed emitter gets no value; T is non-null because RxJava 2 rejects null values.
    if (!isDisposed) onSuccess(value)
}

/** Pairs the latest values of two sources. */
class ListZipper<A : Any, B : Any> : BiFunction<A, B, Pair<A, B>> {
    /**
     * With Single.zip each source succeeds once, so this pairs the two success values in argument
     * order.
     */
    override fun apply(first: A, second: B): Pair<A, B> = Pair(first, second)
}

/**
 * Forms that take the stream as an argument, plus Single zipping and a disposable check.
 */
object RxUtils {
    /**
     * These forward unchanged to the extension for the stream's type.
     */
    fun <T> applySchedulers(stream: Single<T>, schedulersProvider: SchedulerProvider) = stream.applySchedulers(schedulersProvider)

    fun <T> applySchedulers(stream: Observable<T>, schedulersProvider: SchedulerProvider) = stream.applySchedulers(schedulersProvider)

    fun applySchedulers(stream: Completable, schedulersProvider: SchedulerProvider) = stream.applySchedulers(schedulersProvider)

    fun <T> applySingleSchedulers(stream: Single<T>, schedulersProvider: SchedulerProvider) = stream.applySchedulers(schedulersProvider)

    fun <T> applyObservableSchedulers(stream: Observable<T>, schedulersProvider: SchedulerProvider) = stream.applySchedulers(schedulersProvider)

    fun applyCompletable(stream: Completable, schedulersProvider: SchedulerProvider) = stream.applySchedulers(schedulersProvider)

    /**
     * False for null and for a disposed Disposable, true otherwise.
     */
    fun isActive(disposable: Disposable?): Boolean = disposable != null && !disposable.isDisposed

    /** Runs both sources on [scheduler] and emits their results together. */
    fun <A : Any, B : Any> zip(lhs: Single<A>, rhs: Single<B>, scheduler: Scheduler): Single<Pair<A, B>> =
        Single.zip(lhs.subscribeOn(scheduler), rhs.subscribeOn(scheduler), ListZipper())

    /**
     * Each source is subscribed on the scheduler, so on a pool such as io they run at the same
     * time. The result arrives on whichever thread finishes last, and the first error fails the
     * whole zip.
     */
    fun <A : Any, B : Any, C : Any> zip(lhs: Single<A>, rhs: Single<B>, third: Single<C>, scheduler: Scheduler): Single<Triple<A, B, C>> =
        Single.zip(
            lhs.subscribeOn(scheduler),
            rhs.subscribeOn(scheduler),
            third.subscribeOn(scheduler),
            Function3 { a: A, b: B, c: C -> Triple(a, b, c) }
        )

    /**
     * The pair and triple names below, including zipPlaylistsWithState and combinePlans, all
     * forward to zip with the same scheduler.
     */
    fun <A : Any, B : Any> zipPair(first: Single<A>, second: Single<B>, scheduler: Scheduler) = zip(first, second, scheduler)

    fun <A : Any, B : Any, C : Any> zipTriple(first: Single<A>, second: Single<B>, third: Single<C>, scheduler: Scheduler) =
        zip(first, second, third, scheduler)

    fun <A : Any, B : Any> combine(first: Single<A>, second: Single<B>, scheduler: Scheduler) = zip(first, second, scheduler)

    fun <A : Any, B : Any, C : Any> combine(first: Single<A>, second: Single<B>, third: Single<C>, scheduler: Scheduler) =
        zip(first, second, third, scheduler)

    fun <A : Any, B : Any> zipPlaylistsWithState(first: Single<A>, second: Single<B>, scheduler: Scheduler) = zip(first, second, scheduler)

    fun <A : Any, B : Any, C : Any> combinePlans(first: Single<A>, second: Single<B>, third: Single<C>, scheduler: Scheduler) =
        zip(first, second, third, scheduler)
}

/** The other names the callers use for [RxUtils]. */
typealias ZipHelper = RxUtils
typealias ZipUtils = RxUtils
typealias KtSingle = RxUtils
typealias RxCombiners = RxUtils
typealias SingleUtils = RxUtils
