/*
 * Reports a tap on view class in my schedule as "my schedule_tap view class". Its properties come
 * from bookParams.toParams() on each read, and equality and hashing delegate to bookParams.
 */
package analytics.event

class ViewClassTapEvent(private val bookParams: BookParams) :
    AnalyticsEvent("my schedule_tap view class") {
    override val properties: Map<String, Any?>
        get() = bookParams.toParams()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewClassTapEvent) return false

        return bookParams == other.bookParams
    }

    override fun hashCode(): Int {
        return bookParams.hashCode()
    }

    override fun toString(): String {
        return "ViewClassTap(bookParams=$bookParams)"
    }

}
