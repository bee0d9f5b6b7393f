/*
 * Reports a failed waitlist action as "waitlist_failure". Its properties come from
 * bookParams.toParams() on each read, and equality and hashing delegate to bookParams.
 */
package analytics.event

class WaitlistFailureEvent(private val bookParams: BookParams) :
    AnalyticsEvent("waitlist_failure") {
    override val properties: Map<String, Any?>
        get() = bookParams.toParams()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaitlistFailureEvent) return false

        return bookParams == other.bookParams
    }

    override fun hashCode(): Int {
        return bookParams.hashCode()
    }

    override fun toString(): String {
        return "WaitlistFailure(bookParams=$bookParams)"
    }
}
