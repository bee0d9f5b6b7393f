/*
 * Builds the price and renewal text for packages and purchases as ErrorMessage values rather than
 * final strings. formatPackagePrice picks one message in a fixed precedence. formatPriceWithExpiry
 * prefixes it with a price. formatPurchasePrice chooses the price text and the expiry date from a
 * Purchase and delegates to formatPriceWithExpiry.
 */
package app.purchase2

import app.image.ErrorMessage
import com.myperformanceiq.yogasix.R
import com.cyvator.api.entities.Package
import com.cyvator.api.entities.Purchase
import com.cyvator.api.entities.RecursionInterval
import org.joda.time.DateTime

fun Package.formatPackagePrice(
    expiresAt: DateTime? = null
): ErrorMessage {
    val description = this.description
    val recurringInterval = this.interval
    val intervalCount = this.intervalCount
    // Precedence runs in this order: an explicit description, then a recurring interval, then an
    // expiry date, then a non-recurring interval, then Blank. For example, a recurring monthly
    // package that also has a description shows only the description.
    return if (description != null) {
        ErrorMessage.TextMessage(description)
    } else if (isRecurring && recurringInterval != null && intervalCount != null) {
        when (recurringInterval) {
            // intervalCount is passed twice: once to pick the plural form, and once as the format
            // argument.
            RecursionInterval.DAY -> ErrorMessage.createPlural(R.plurals.packages_price_recurring_daily, intervalCount, intervalCount)
            RecursionInterval.MONTH -> ErrorMessage.createPlural(R.plurals.packages_price_recurring_monthly, intervalCount, intervalCount)
            // A DATE interval ignores the count and shows a fixed auto-renew string.
            RecursionInterval.DATE -> ErrorMessage.Res(R.string.packages_auto_renews)
        }
    } else if (expiresAt != null) {
        // The Joda pattern prints a two-digit month, day and year separated by slashes.
        ErrorMessage.createRes(R.string.packages_expires_at, expiresAt.toString("MM/dd/YY"))
    } else if (recurringInterval != null && intervalCount != null) {
        when (recurringInterval) {
            RecursionInterval.DAY -> ErrorMessage.createPlural(R.plurals.packages_price_expires_daily, intervalCount, intervalCount)
            RecursionInterval.MONTH -> ErrorMessage.createPlural(R.plurals.packages_price_expires_monthly, intervalCount, intervalCount)
            // DATE yields Blank here, so formatPriceWithExpiry shows the bare price.
            RecursionInterval.DATE -> ErrorMessage.Blank
        }
    } else {
        ErrorMessage.Blank
    }
}

fun Package.formatPriceWithExpiry(
    priceStr: String = price.formatted,
    expiresAt: DateTime? = null
): ErrorMessage {
    val priceExpireMessage = formatPackagePrice(expiresAt)
    // A Blank result means only the price is shown. Otherwise, for example, "$20" becomes "$20 - "
    // followed by the resolved message.
    return if (priceExpireMessage == ErrorMessage.Blank) {
        ErrorMessage.TextMessage(priceStr)
    } else {
        ErrorMessage.createFormat(priceStr + " - %s", priceExpireMessage)
    }
}

fun Purchase.formatPurchasePrice(): ErrorMessage {
    val priceText = if (isRecurring) {
        // A recurring purchase with no recurringPrice uses an empty price string.
        recurringPrice?.formatted.orEmpty()
    } else {
        totalPrice.formatted
    }
    // creditsExpireAt takes effect only when the package has no description and lacks a complete
    // recurring interval.
    return purchasedPackage.formatPriceWithExpiry(
        priceStr = priceText,
        expiresAt = creditsExpireAt
    )
}
