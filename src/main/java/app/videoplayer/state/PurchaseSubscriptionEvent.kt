/*
 * SelectPlan carries the chosen PlanDto and LaunchPurchase carries the Activity. The sealed parent
 * lets a when expression cover both without an else branch.
 */
package app.videoplayer.state

import android.app.Activity
import com.cyvator.core.video.entities.PlanDto

/**
 * The purchase is launched from an Activity, so the event carries it.
 */
sealed class PurchaseSubscriptionEvent {
    data class SelectPlan(val plan: PlanDto) : PurchaseSubscriptionEvent()
    data class LaunchPurchase(val activity: Activity) : PurchaseSubscriptionEvent()
}
