/*
 * Reports a tap on remove from waitlist as "waitlist_remove from waitlist". Its properties come
 * from bookParams.toParams(), called again on each read, and equality and hashing delegate to
 * bookParams.
 */
package analytics.event

class RemoveWaitlistTapEvent(private val bookParams: BookParams) :
    AnalyticsEvent("waitlist_remove from waitlist") {
    override val properties: Map<String, Any?>
        get() = bookParams.toParams()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveWaitlistTapEvent) return false

        return bookParams == other.bookParams
    }

    override fun hashCode(): Int {
        return bookParams.hashCode()
    }

    override fun toString(): String {
        return "RemoveWaitlistTap(bookParams=$bookParams)"
    }


}
