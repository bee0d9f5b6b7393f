/*
 * A single callback: an implementer starts its purchase in onDismiss.
 */
package form

/**
 * A purchase form whose dismissal starts the purchase.
 */
interface FormItem {
    fun onDismiss()
}
