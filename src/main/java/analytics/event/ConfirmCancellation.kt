/*
 * Event for confirming a cancellation; its properties call bookParams.toParams() again on every
 * read.
 */
package analytics.event

data class ConfirmCancellationEvent(val bookParams: BookParams)
    : AnalyticsEvent("book_confirm cancellation") {

    override val properties: Map<String, Any?> get() = bookParams.toParams()
}
