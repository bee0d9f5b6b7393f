/*
 * Chooses a screen title by purchase type: class booking for BOOKING, purchase history for every
 * other type.
 */
package app.booking4

import android.content.Context
import app.purchases.PurchaseType
import com.myperformanceiq.yogasix.R

fun PurchaseType.getTitle(context: Context): String =
    if (this == PurchaseType.BOOKING)
        context.getString(R.string.title_class_booking)
    else
        context.getString(R.string.title_history_purchase)
