/*
 * Holds a brand's display data for a selectable list; buildBrandItems turns each entry of
 * Brand.brands, in order, into one item with its selection flag enabled.
 */
package app.xpass.models

import androidx.annotation.DrawableRes
import app.model.Brand
import app.model.FlagHolder
import com.myperformanceiq.yogasix.R

class BrandItem {

    var name = ""
    var description = ""

    @DrawableRes
    var iconRes: Int = R.drawable.ic_img_brand_icon_xpass

    var selection: FlagHolder = FlagHolder()

    companion object {

        fun buildBrandItems(): List<BrandItem> {
            return Brand.brands.map { brand ->
                BrandItem().also { item ->
                    item.name = brand.displayName
                    // description is filled from the brand's slug.
                    item.description = brand.slug
                    item.iconRes = brand.icon
                    item.selection.setEnabled(true)
                }
            }
                .toList()
        }
    }
}
