/*
 * Callback that a discover row uses to report a tapped brand.
 */
package app.discover

import com.cyvator.xpass.models.common.XpassDiscoverBrandModel

interface BrandClickListener {
    fun onBrandClick(brand: XpassDiscoverBrandModel)
}
