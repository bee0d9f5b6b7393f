/*
 * Wraps a billing client in RxJava streams: the constructor starts a connection, and each request
 * first waits on the connection state before it calls the client. ensureConnected restarts setup
 * when the last state is Disconnected or Failure. The Idle state set during setup is filtered out,
 * and the first state left decides the outcome: Loading runs the request, Failure fails with its
 * stored exception, and any other state fails with a bare Exception. Purchase results from the
 * client's listener callback are pushed to a subject that callers read through getPurchaseUpdates.
 */
package app.services

import android.app.Activity
import app.mapper.PurchaseUpdate
import rx.emitComplete
import rx.emitSuccess
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.PurchasesUpdatedListener
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams

class BillingRepository(
    billingClientBuilder: BillingClient.Builder,
) : PurchasesUpdatedListener {

    /**
     * A PublishSubject replays nothing, so a subscriber only sees purchase updates that arrive
     * after it subscribes.
     */
    private val purchaseUpdates = PublishSubject.create<PurchaseUpdate>()
    /**
     * The builder registers this object as the purchase listener, so onPurchasesUpdated receives
     * the purchase results from this client.
     */
    private val billingClient = billingClientBuilder
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Starts as Disconnected. startConnection moves it to Idle, setup then moves it to Loading on
     * success or to Failure otherwise, and a dropped service sets Disconnected again. Requests
     * reach the client only in the Loading state.
     */
    private val connectionState = BehaviorSubject.createDefault<ConnectionState>(ConnectionState.Disconnected)

    /**
     * Placed after the field initializers because startConnection writes connectionState and uses
     * billingClient, which must already be set.
     */
    init {
        startConnection()
    }

    fun getPurchaseUpdates(): Observable<PurchaseUpdate> = purchaseUpdates

    private fun ensureConnected(): Observable<ConnectionState> {
        // Reconnects when the client is disconnected or its last setup failed.
        when (connectionState.value) {
            is ConnectionState.Disconnected, is ConnectionState.Failure -> startConnection()
            else -> {}
        }
        // A BehaviorSubject replays its latest value, so a subscriber gets the current state at
        // once. If a restart has just set Idle, the callers' filter makes them wait until setup
        // finishes.
        return connectionState
    }

    private fun startConnection() {
        // Idle is set before the client call, so a request that reaches ensureConnected during
        // setup does not start a second connection.
        connectionState.onNext(ConnectionState.Idle)
        billingClient.startConnection(
            object : BillingClientStateListener {
                // A request still waiting on the state receives Disconnected, which passes the
                // filter and fails that request with a bare Exception.
                override fun onBillingServiceDisconnected() {
                    connectionState.onNext(ConnectionState.Disconnected)
                }

                // An OK result (response code 0, per BillingUtils) moves the state to Loading, and
                // requests waiting on the state then proceed.
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (BillingUtils.isOk(result)) {
                        connectionState.onNext(ConnectionState.Loading)
                    } else {
                        connectionState.onNext(ConnectionState.Failure(BillingException(result)))
                    }
                }
            }
        )
    }

    fun acknowledgePurchase(token: String): Completable {
        // The filter drops Idle and firstOrError takes the next state, so the request goes ahead
        // or fails as soon as setup ends.
        return ensureConnected()
            .filter(NotDisconnectedFilter)
            .firstOrError()
            .flatMapCompletable { outcome ->
                when (outcome) {
                    // The acknowledgement callback finishes the Completable: an OK result
                    // completes it, and any other code fails it with a BillingException holding
                    // the result.
                    ConnectionState.Loading -> Completable.create { emit ->
                        val params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(token)
                            .build()

                        billingClient.acknowledgePurchase(
                            params,
                            AcknowledgePurchaseResponseListener { response ->
                                if (BillingUtils.isOk(response)) {
                                    emit.emitComplete()
                                } else {
                                    emit.onError(BillingException(response))
                                }
                            }
                        )
                    }
                    else -> {
                        // A Failure carries the setup exception. Any other state, such as
                        // Disconnected, has none, so a plain Exception is used instead.
                        val exception = (outcome as? ConnectionState.Failure)?.exception
                            ?: Exception()
                        Completable.error(exception)
                    }
                }
            }
    }

    /**
     * type defaults to "subs", the billing library's subscription product type, so a call without
     * an argument lists only subscriptions.
     */
    fun getPurchases(
        type: String = "subs",
    ): Single<List<Purchase>> {
        // Waits on the connection the same way as acknowledgePurchase, using
        // NotDisconnectedPredicate, which likewise drops Idle.
        return ensureConnected()
            .filter(NotDisconnectedPredicate)
            .firstOrError()
            .flatMap { outcome ->
                when (outcome) {
                    ConnectionState.Loading -> Single.create<List<Purchase>> {
                        val params = QueryPurchasesParams.newBuilder()
                            .setProductType(type)
                            .build()

                        billingClient.queryPurchasesAsync(
                            params,
                            PurchasesResponseListener { response, purchases ->
                                if (BillingUtils.isOk(response)) {
                                    // The list is passed on as the client returned it, so it may
                                    // be empty when nothing is owned.
                                    it.emitSuccess(purchases)
                                } else {
                                    it.onError(BillingException(response))
                                }
                            }
                        )
                    }
                    else -> {
                        val exception = (outcome as? ConnectionState.Failure)?.exception
                            ?: Exception()
                        Single.error(exception)
                    }
                }
            }
    }

    /**
     * Looks up a single product: skuId and type build a query list with one entry.
     */
    fun getSkuDetails(
        skuId: String,
        type: String = "subs",
    ): Single<ProductDetails> {
        return ensureConnected()
            .filter(NotDisconnectedPredicate)
            .firstOrError()
            .flatMap { outcome ->
                when (outcome) {
                    ConnectionState.Loading -> Single.create<ProductDetails> { emitter ->
                        val product = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(skuId)
                            .setProductType(type)
                            .build()

                        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product))
                            .build()

                        billingClient.queryProductDetailsAsync(
                            params,
                            ProductDetailsResponseListener { response, details ->
                                if (BillingUtils.isOk(response)) {
                                    // Only the first returned entry is emitted, since the query
                                    // names just one product.
                                    details.firstOrNull()?.let {
                                        emitter.emitSuccess(it)
                                    }
                                } else {
                                    emitter.onError(BillingException(response))
                                }
                            }
                        )
                    }
                    else -> {
                        val exception = (outcome as? ConnectionState.Failure)
                            ?.exception
                            ?: Exception()
                        Single.error(exception)
                    }
                }
            }
    }

    /**
     * Completes when the purchase screen has launched, not when the purchase ends. The purchase
     * result arrives later through onPurchasesUpdated and getPurchaseUpdates.
     */
    fun initiatePurchaseFlow(
        activity: Activity,
        product: ProductDetails,
    ): Completable {
        return ensureConnected()
            .filter(NotDisconnectedFilter)
            .firstOrError()
            .flatMapCompletable { state ->
                when (state) {
                    ConnectionState.Loading -> Completable.create { emit ->
                        val params = BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(product)
                            .build()
                            .let { listOf(it) }
                            .let {
                                BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(it)
                                    .build()
                            }
                        // launchBillingFlow returns its result directly, so no listener is needed
                        // and the Completable finishes within this block.
                        val billingResult = billingClient.launchBillingFlow(
                            activity,
                            params,
                        )
                        if (BillingUtils.isOk(billingResult)) {
                            emit.emitComplete()
                        } else {
                            emit.onError(BillingException(billingResult))
                        }
                    }
                    else -> {
                        val exception = (state as? ConnectionState.Failure)
                            ?.exception
                            ?: Exception()
                        Completable.error(exception)
                    }
                }
            }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // An OK result with a null or empty list is also reported as an Error, with a
        // BillingException built from that OK result. Subscribers therefore get a Success only
        // when there is at least one purchase.
        val update = if (BillingUtils.isOk(result) && !purchases.isNullOrEmpty()) {
            PurchaseUpdate.Success(purchases)
        } else {
            PurchaseUpdate.Error(BillingException(result))
        }
        purchaseUpdates.onNext(update)
    }
}
