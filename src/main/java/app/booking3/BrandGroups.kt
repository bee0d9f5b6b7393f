/*
 * Maps brands to lists of integer IDs built by concatenating fixed private lists; callers get IDs
 * per brand, or the shared default and pilates lists.
 */
package app.booking3

import app.brand.Brand

object BrandGroups {
    private val defaultIds = listOf(1, 10, 9)
    private val pilatesIds = listOf(1, 10)
    
    private val baseIds = listOf(1, 3, 9, 5, 6)
    private val extraIds = listOf(8)
    private val clubIds = listOf(4, 7)

    /**
     * Order follows concatenation, e.g. Club Pilates brands get 1,3,9,5,6,4,7 and Stretchlab
     * brands 1,3,9,5,6,8,4; unlisted brands get base, extra and club IDs.
     */
    fun getClassIds(brand: Brand): List<Int> = when (brand) {
        Brand.CLUB_PILATES, Brand.CLUB_PILATES_UK, Brand.CLUB_PILATES_AU -> {
             baseIds + clubIds
        }

        Brand.STRETCHLAB_AU, Brand.STRETCHLAB -> {
             baseIds + extraIds + listOf(4)
        }

        Brand.PURE_BARRE, Brand.TEST_BRAND -> {
             baseIds + extraIds + listOf(7)
        }

        else -> baseIds + extraIds + clubIds
    }


    /**
     * Both branches return 1 and 3 for every brand.
     */
    fun getFallbackIds(brand: Brand): List<Int> = when (brand) {
        Brand.CLUB_PILATES, Brand.CLUB_PILATES_UK, Brand.CLUB_PILATES_AU -> listOf(1, 3)
        else -> listOf(1, 3)
    }

    fun getDefaultIds(): List<Int> = defaultIds
    fun getPilatesIds(): List<Int> = pilatesIds
}
