package com.cyvator.video

import androidx.navigation.NavDirections
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.video.entities.PlanDto

/**
 * The video detail screen's purchase actions: the upsell screen, or checkout of one plan.
 */
class PurchaseDirections private constructor() {

    companion object {
        fun upsell(params: UpsellScreenParams): NavDirections = VideoScreens.upsellScreen(params)

        fun checkout(plan: PlanDto): NavDirections = VideoScreens.purchaseVodScreen(plan)
    }
}
