/*
 * Maps an API plan to PlanDto field by field, taking the id from consumeId() and flattening the
 * marketplace IDs with values().
 */
package app.mapper

import com.cyvator.core.video.entities.PlanDto
import com.cyvator.zypeapi.entities.ZypePlan

fun ZypePlan.toPlanDto(): PlanDto = PlanDto(
    consumeId(),
    name,
    description,
    amount,
    currency,
    interval,
    intervalCount,
    trialPeriodDays,
    marketplaceIds.values(),
    siteId
)
