/*
 * Holds one promo's id and display texts, filled from a plans list entry.
 */
package xpass.offer

data class XpassOfferPromoModel(
    val id:String,
    val title:String,
    val name:String,
    val description:String,
    val footer:String
)
