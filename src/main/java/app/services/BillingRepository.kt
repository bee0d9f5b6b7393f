package app.services

import android.app.Activity
import app.mapper.PurchaseUpdate
import app.rx.emitComplete
import app.rx.emitSuccess
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import f2.j_2
import ll.b_2
import ll.m_2
import ll.t_2

/**
 * Wraps the billing client in reactive calls; every request first waits until the connection has
 * left Idle.
 */
class BillingRepository(
    billingClientBuilder: BillingClient.Builder,
) : j_2 {

    /**
     * Emits each purchase result reported by the billing client; it is null-typed so nulls may
     * pass through.
     */
    private val purchaseUpdates = im.b_2.p0<PurchaseUpdate?>()
    /**
     * The client is built with this object as its purchase listener, so it must exist before init
     * starts the connection.
     */
    private val billingClient = billingClientBuilder
        .c(this)
        .b()
        .a()

    private val connectionState = im.a_2.q0<ConnectionState>(ConnectionState.Disconnected)

    /**
     * Connects once at construction; later calls reconnect on demand through ensureConnected.
     */
    init {
        startConnection()
    }

    fun getPurchaseUpdates(): m_2<PurchaseUpdate?> = purchaseUpdates

    /**
     * Returns the shared state stream rather than a single value, so callers wait on it until
     * setup settles past Idle.
     */
    private fun ensureConnected(): m_2<ConnectionState> {
        // Reconnects when the client is disconnected or its last setup failed.
        when (connectionState.r0()) {
            is ConnectionState.Disconnected, is ConnectionState.Failure -> startConnection()
            else -> {}
        }
        return connectionState
    }

    private fun startConnection() {
        // Idle is set before the client call so that requests made during setup wait instead of
        // acting on a stale state.
        connectionState.e(ConnectionState.Idle)
        billingClient.k(
            object : f2.d_2 {
                override fun onBillingServiceDisconnected() {
                    connectionState.e(ConnectionState.Disconnected)
                }

                override fun onBillingSetupFinished(result: BillingResult) {
                    if (BillingUtils.isOk(result)) {
                        connectionState.e(ConnectionState.Loading)
                    } else {
                        connectionState.e(ConnectionState.Failure(BillingException(result)))
                    }
                }
            }
        )
    }

    /**
     * Completes when the billing client accepts the acknowledgement and errors with its result
     * otherwise.
     */
    fun acknowledgePurchase(token: String): b_2 {
        return ensureConnected()
            .E(NotDisconnectedFilter)
            .F()
            .r { outcome ->
                when (outcome) {
                    ConnectionState.Loading -> b_2.f { emit ->
                        val params = f2.a_2.b()
                            .b(token)
                            .a()

                        // The callback runs on the billing client's schedule, so the completable
                        // ends only when it is invoked.
                        billingClient.a(
                            params,
                            f2.b_2 { response ->
                                if (BillingUtils.isOk(response)) {
                                    emit.emitComplete()
                                } else {
                                    emit.e(BillingException(response))
                                }
                            }
                        )
                    }
                    else -> {
                        // Disconnected carries no exception, so a plain Exception is used when the
                        // state is not Failure.
                        val exception = (outcome as? ConnectionState.Failure)?.exception
                            ?: Exception()
                        b_2.k(exception)
                    }
                }
            }
    }

    fun getPurchases(
        type: String = "subs",
    ): t_2<List<Purchase>> {
        // Waits for the first non-Idle state; only Loading, set after a successful setup, runs the
        // query, and any other state fails the call.
        return ensureConnected()
            .E(NotDisconnectedPredicate)
            .F()
            .q { outcome ->
                when (outcome) {
                    ConnectionState.Loading -> t_2.j<List<Purchase>> {
                        val params = f2.l_2.a()
                            .b(type)
                            .a()

                        // Emits the purchases the client returns for the given type, defaulting to
                        // subscriptions.
                        billingClient.j(
                            params,
                            f2.i_2 { response, purchases ->
                                if (BillingUtils.isOk(response)) {
                                    it.emitSuccess(purchases)
                                } else {
                                    it.e(BillingException(response))
                                }
                            }
                        )
                    }
                    else -> {
                        val exception = (outcome as? ConnectionState.Failure)?.exception
                            ?: Exception()
                        t_2.o(exception)
                    }
                }
            }
    }

    fun getSkuDetails(
        skuId: String,
        type: String = "subs",
    ): t_2<ProductDetails> {
        return ensureConnected()
            .E(NotDisconnectedPredicate)
            .F()
            .q { outcome ->
                when (outcome) {
                    ConnectionState.Loading -> t_2.j<ProductDetails> { emitter ->
                        val product = QueryProductDetailsParams.Product.a()
                            .b(skuId)
                            .c(type)
                            .a()

                        val params = QueryProductDetailsParams.a().b(listOf(product))
                            .a()

                        billingClient.h(
                            params,
                            f2.g_2 { response, details ->
                                if (BillingUtils.isOk(response)) {
                                    // When the query succeeds but returns no details, nothing is
                                    // emitted and the returned single never completes.
                                    details.firstOrNull()?.let {
                                        emitter.emitSuccess(it)
                                    }
                                } else {
                                    emitter.e(BillingException(response))
                                }
                            }
                        )
                    }
                    else -> {
                        val exception = (outcome as? ConnectionState.Failure)
                            ?.exception
                            ?: Exception()
                        t_2.o(exception)
                    }
                }
            }
    }

    fun initiatePurchaseFlow(
        activity: Activity,
        product: ProductDetails,
    ): b_2 {
        return ensureConnected()
            .E(NotDisconnectedFilter)
            .F()
            .r { state ->
                when (state) {
                    ConnectionState.Loading -> b_2.f { emit ->
                        val params = BillingFlowParams.ProductDetailsParams.a()
                            .c(product)
                            .a()
                            .let { listOf(it) }
                            .let {
                                BillingFlowParams.a()
                                    .d(it)
                                    .a()
                            }
                        val billingResult = billingClient.f(
                            activity,
                            params,
                        )
                        // An OK result here only means the flow was launched; the purchase outcome
                        // arrives later through onPurchasesUpdated.
                        if (BillingUtils.isOk(billingResult)) {
                            emit.emitComplete()
                        } else {
                            emit.e(BillingException(billingResult))
                        }
                    }
                    else -> {
                        val exception = (state as? ConnectionState.Failure)
                            ?.exception
                            ?: Exception()
                        b_2.k(exception)
                    }
                }
            }
    }

    /**
     * A result is forwarded as Success only when it is OK and carries at least one purchase; an OK
     * result with a null or empty list is reported as an Error instead.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val update = if (BillingUtils.isOk(result) && !purchases.isNullOrEmpty()) {
            PurchaseUpdate.Success(purchases)
        } else {
            PurchaseUpdate.Error(BillingException(result))
        }
        purchaseUpdates.e(update)
    }
}
