package zzcheck

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.android.billingclient.api.*
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.*
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.BarRenderer
import com.google.android.gms.ads.*
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.*
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.push.notifications.NotificationChannelCompat
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.Observable
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.xml.KonfettiView
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import androidx.fragment.app.FragmentActivity

class Pilot : Autopilot() {
    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        val b = AirshipConfigOptions.newBuilder()
        b.setAppKey("k").setAppSecret("s")
        b.setSite("US")
        b.setNotificationAccentColor(1).setNotificationIcon(2).setNotificationChannel("c")
        b.setUrlAllowList(arrayOf("*"))
        return b.build()
    }
    override fun onAirshipReady(airship: UAirship) {
        super.onAirshipReady(airship)
        airship.pushManager.notificationChannelRegistry.createNotificationChannel(NotificationChannelCompat("a", "b", 4))
    }
}

fun air() {
    UAirship.shared().namedUser.setId("x"); UAirship.shared().contact.reset()
    UAirship.shared().pushManager.userNotificationsEnabled = true
    Amplitude.getInstance().setUserId("x")
}

class Main : Activity(), Branch.BranchReferralInitListener {
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) { error?.errorCode; error?.message }
    fun s() { Branch.sessionBuilder(this).withCallback(this).withData(intent?.data).init(); Branch.sessionBuilder(this).withCallback(this).reInit(); Branch.enableLogging(); Branch.getAutoInstance(this) }
}

class Perm(a: FragmentActivity) : RxPermissions(a) {
    override fun isGranted(permission: String): Boolean = super.isGranted(permission)
    override fun request(vararg permissions: String?): Observable<Boolean> = super.request(*permissions).doOnError { }
    override fun requestEach(vararg permissions: String?): Observable<Permission> = super.requestEach(*permissions)
}

class Bill(b: BillingClient.Builder) : PurchasesUpdatedListener {
    val c = b.setListener(this).enablePendingPurchases().build()
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {}
    fun go(a: Activity, pd: ProductDetails) {
        c.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {}
            override fun onBillingSetupFinished(result: BillingResult) { result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED; result.debugMessage }
        })
        c.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken("t").build(), AcknowledgePurchaseResponseListener { r -> r.responseCode })
        c.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), PurchasesResponseListener { r, p -> p.firstOrNull()?.let { it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains("x"); it.purchaseToken; it.originalJson; it.signature } })
        val product = QueryProductDetailsParams.Product.newBuilder().setProductId("x").setProductType("subs").build()
        c.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build(), ProductDetailsResponseListener { r, d -> d.firstOrNull() })
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(pd).build().let { listOf(it) }.let { BillingFlowParams.newBuilder().setProductDetailsParamsList(it).build() }
        c.launchBillingFlow(a, params)
    }
}

fun rc(app: Application) {
    Purchases.logLevel = LogLevel.DEBUG
    Purchases.configure(PurchasesConfiguration.Builder(app, "k").build())
    if (Purchases.sharedInstance.appUserID != "u") Purchases.sharedInstance.logInWith(appUserID = "u", onError = { it.message }, onSuccess = { _, _ -> })
    Purchases.sharedInstance.logOut()
    Purchases.sharedInstance.restorePurchasesWith(onError = { e -> e.message }, onSuccess = { info -> info.activeSubscriptions.isEmpty() })
}

fun amp(app: Application) {
    val c = Amplitude.getInstance().initialize(app, "k"); c.enableForegroundTracking(app)
    c.logEvent("e", JSONObject()); c.logEvent("e"); c.identify(Identify().set("a", "b").setOnce("c", "d").unset("e")); c.setUserId("u")
    FirebaseCrashlytics.getInstance().log("m"); FirebaseCrashlytics.getInstance().setCustomKey("p", 1); FirebaseCrashlytics.getInstance().setCustomKey("p", "s"); FirebaseCrashlytics.getInstance().recordException(Exception())
}

fun ads(ctx: Context) {
    MobileAds.initialize(ctx)
    AdLoader.Builder(ctx, "id").forCustomFormatAd("f", { ad -> ad.getImage("a")?.drawable; ad.performClick("a"); ad.recordImpression(); ad.destroy() }, { ad, s -> })
        .withAdListener(object : AdListener() { override fun onAdFailedToLoad(loadAdError: LoadAdError) { loadAdError.code; loadAdError.message } })
        .build().loadAd(AdManagerAdRequest.Builder().build())
}

class MyChart(context: Context, attrs: AttributeSet) : BarChart(context, attrs) {
    override fun drawGridBackground(c: Canvas) { viewPortHandler.contentRect.left }
    fun initRenderer() { renderer = BarRenderer(this, animator, viewPortHandler) }
}

fun chart(chart: MyChart, pie: PieChart, sel: Highlight?) {
    chart.axisRight.isEnabled = false
    chart.setPinchZoom(false)
    val f: ValueFormatter = chart.xAxis.valueFormatter
    chart.setDescription(null); chart.setScaleEnabled(false); chart.legend.form = Legend.LegendForm.NONE
    val ds = BarDataSet(listOf(BarEntry(1f, 2f)), null)
    ds.setDrawValues(false); ds.color = 1; ds.highLightColor = 2; ds.highLightAlpha = 255
    val bd = BarData(listOf(ds)); bd.barWidth = 0.4f; chart.data = bd
    val x: XAxis = chart.xAxis; val y: YAxis = chart.axisLeft
    x.position = XAxis.XAxisPosition.BOTTOM; y.spaceTop = 30f; y.spaceBottom = 30f; y.typeface = null; y.textColor = 1; y.axisLineColor = 1
    x.setDrawGridLines(false); x.granularity = 1f; x.labelCount = 5; x.resetAxisMaximum(); x.axisMaximum = 31f; x.valueFormatter = f
    y.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); y.minWidth = 15f; y.axisMinimum = 0f; y.labelCount = y.axisMaximum.toInt()
    if (sel?.x == 0f) chart.highlightValue(null) else chart.highlightValue(sel)
    chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry?, h: Highlight) {}
        override fun onNothingSelected() {}
    })
    chart.marker
    val dataSet = PieDataSet(listOf(PieEntry(1f, "a")), "").apply { sliceSpace = 10f; colors = listOf(1, 2) }
    val pd = PieData(dataSet).apply { setDrawValues(false); isHighlightEnabled = false }
    val colors = pd.colors; colors[0]
    pie.data = pd; pie.isRotationEnabled = false; pie.setDrawEntryLabels(false); pie.legend.isEnabled = false
    pie.description.text = ""; pie.isHighlightPerTapEnabled = false; pie.highlightValues(null); pie.invalidate(); pie.setTransparentCircleAlpha(1)
}

fun konf(v: KonfettiView) {
    v.start(Party(angle = 270, spread = 90, speed = 32F, colors = listOf(1), shapes = listOf(Shape.Square), timeToLive = 10000L,
        position = Position.Relative(0.5, 0.3), emitter = Emitter(4000L, TimeUnit.MILLISECONDS).perSecond(48)))
}
