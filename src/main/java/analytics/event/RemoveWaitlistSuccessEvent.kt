/*
 * Reports a successful removal from a waitlist as "remove waitlist_success". Its properties come
 * from bookParams.toParams(), called again on each read, and equality and hashing delegate to
 * bookParams.
 */
package analytics.event

class RemoveWaitlistSuccessEvent(private val bookParams: BookParams) :
    AnalyticsEvent("remove waitlist_success") {
    override val properties: Map<String, Any?>
        get() = bookParams.toParams()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveWaitlistSuccessEvent) return false

        return bookParams == other.bookParams
    }

    override fun hashCode(): Int {
        return bookParams.hashCode()
    }

    override fun toString(): String {
        return "RemoveWaitlistSuccess(bookParams=$bookParams)"
    }

}
