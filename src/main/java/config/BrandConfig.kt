package config

import app.brand.Brand
import com.cyvator.core.CyvatorApplication

/** Whether the app runs as this brand. */
val Brand.isCurrentBrand: Boolean
    get() = this == CyvatorApplication.application().buildInfo.brand
