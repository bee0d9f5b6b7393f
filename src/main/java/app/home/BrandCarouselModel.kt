/*
 * Turns each Brand from Brand.getBrands() into a carousel item with its image and string-resource
 * name id, in the same order. The default list is the same mapping.
 */
package app.home

import androidx.annotation.StringRes
import app.model.Brand

data class BrandCarouselModel(
    val brandImage: String,
    @StringRes val brandName: Int
) {
    companion object {
        fun getBrands(): List<BrandCarouselModel> =
            Brand.getBrands().map { brand: Brand ->
                BrandCarouselModel(
                    brandImage = brand.brandImage,
                    brandName = brand.brandNameId,
                )
            }

        fun getDefaultBrandList(): List<BrandCarouselModel> = getBrands()
    }
}
