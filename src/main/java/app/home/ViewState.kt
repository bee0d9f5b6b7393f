/*
 * Screen state holding brand and review lists, both empty by default.
 */
package app.home

data class ViewState(
    val brandList: List<BrandCarouselModel> = emptyList(),
    val reviewList: List<ReviewModel> = emptyList(),
)
