/*
 * Extension checks on purchase responses: a purchase is active unless it seems expired, and an
 * active subscription is an active purchase of an unlimited package.
 */
package app.util

import com.cyvator.api.entities.Purchase
import com.cyvator.api.entities.response.PurchasesResponse

fun PurchasesResponse.hasActivePurchases(): Boolean = purchases.any { it.isActive }

fun PurchasesResponse.hasPurchasesOrCredits(): Boolean =
    hasActivePurchases() || getRemainingCredits() > 0

fun PurchasesResponse.hasActiveSubscription(): Boolean =
    purchases.any { it.isActive && it.purchasedPackage.isUnlimited }

val Purchase.isActive: Boolean
    get() = !seemsExpired
