package com.cyvator.purchase

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the purchase terms screen: the address of the terms page.
 */
data class PurchaseTermsArgs(
    val url: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PurchaseTermsArgs {
            bundle.classLoader = PurchaseTermsArgs::class.java.classLoader
            val url = requireNotNull(bundle.getString("url")) { "Required argument \"url\" is missing" }
            return PurchaseTermsArgs(url)
        }
    }
}
