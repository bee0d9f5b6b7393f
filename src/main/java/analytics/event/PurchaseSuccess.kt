package analytics.event

data class PurchaseSuccess(
    val price: String,
    val brand: String,
) : AnalyticsEvent(name = "video_purchase success") {
    /**
     * For brand "X", nameOfPlan becomes "X - VOD"; price is sent unchanged as text.
     */
    override val properties: Map<String, String>
        get() = mapOf("price" to price, "nameOfPlan" to "$brand - VOD")
}
