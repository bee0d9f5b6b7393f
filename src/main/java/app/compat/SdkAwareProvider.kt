package app.compat

import feature.SdkFeature
import modern.ModernSdkFeature
import platform.BaseSdkProvider

open class SdkAwareProvider : BaseSdkProvider() {

    // The modern feature is used when the SDK level is unknown or at least 34.
    override fun defaultFeature(): SdkFeature {
        // The != false test is true for both null and SDK 34 or above, so an unknown level picks
        // the modern feature.
        return if (BuildVersion.sdkInt?.let { it >= 34 } != false) {
            ModernSdkFeature()
        } else {
            super.defaultFeature()
        }
    }

    // Reads Build.VERSION.SDK_INT by reflection; null when unavailable or not positive.
    private object BuildVersion {
        /**
         * Any reflection failure becomes null instead of throwing.
         */
        val sdkInt: Int? = runCatching {
            val buildVersionClass = Class.forName("android.os.Build\$VERSION")
            val sdk = buildVersionClass.getField("SDK_INT").get(null) as? Int
            sdk?.takeIf { it > 0 }
        }.getOrNull()
    }
}
