/*
 * Maps the Brand model onto what the home carousel needs: the list, a header image URL and a name
 * resource.
 */
package app.home

import app.model.Brand
import com.myperformanceiq.yogasix.R

/** The brands the carousel shows, in display order. */
fun Brand.Companion.getBrands(): List<Brand> = brands

/** The brand's carousel image. */
val Brand.brandImage: String
    get() = brandHeaderUrl

/** The brand's name as a string resource. */
val Brand.brandNameId: Int
    get() = when (this) {
        // The when has no else branch, so a new Brand constant will not compile until its name
        // resource is mapped here.
        Brand.AKT -> R.string.brand_name_akt
        Brand.CLUBPILATES -> R.string.brand_name_clubpilates
        Brand.CYCLEBAR -> R.string.brand_name_cyclebar
        Brand.PUREBARRE -> R.string.brand_name_purebarre
        Brand.ROWHOUSE -> R.string.brand_name_rowhouse
        Brand.STRETCHLAB -> R.string.brand_name_stretchlab
        Brand.STRIDE -> R.string.brand_name_stride
        Brand.XPO -> R.string.brand_name_xpo
        Brand.YOGASIX -> R.string.brand_name_yogasix
    }
