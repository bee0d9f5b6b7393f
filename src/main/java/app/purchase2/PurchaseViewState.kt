/*
 * Observable state for the purchase screen. Each setter stores its value and then notifies data
 * binding under that property's id, so bound views refresh. canPurchase and isCouponIdle are
 * computed on every read from the stored flags, have no setter and send no notification of their
 * own.
 */
package app.purchase2

import androidx.databinding.BaseObservable

// The numbers passed to notifyPropertyChanged are the generated data-binding property ids.
class PurchaseViewState : BaseObservable() {

    var priceText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(344)
        }

    var couponCode: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(334)
        }

    var isShowPrice: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(228)
        }

    var isCouponApplied: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(123)
        }

    var isProcessing: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(264)
        }

    var isShowRemove: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(122)
        }

    var isRemoving: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(118)
        }

    var isRestoring: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(126)
        }

    var isPaymentsEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(110)
        }

    /**
     * If the remove option is shown and no removal is running, purchase is blocked. Otherwise it
     * needs either a restore in progress or payments enabled. For example, isShowRemove=true with
     * isRemoving=false gives false even if payments are enabled.
     */
    val canPurchase: Boolean
        get() {
            if (isShowRemove && !isRemoving) {
                return false
            }
            // or is the non-short-circuit Boolean infix, so both flags are read. Neither has side
            // effects.
            return isRestoring or isPaymentsEnabled
        }

    /**
     * True only when the price is hidden and no coupon is applied. For example, isShowPrice=false
     * and isCouponApplied=false gives true.
     */
    val isCouponIdle: Boolean
        get() = !isShowPrice && !isCouponApplied
}
