/*
 * Lists the supported brands and maps each one to its slug, display name, icon and map pin
 * drawables, and header image URL. The brands list is the one offered for picking, and brandObj
 * turns a slug from data back into a Brand through the slug getter. Most getters use an exhaustive
 * when, so a new constant will not compile until each of them has a branch. brandHeaderUrl is the
 * exception: its else branch covers XPO.
 */
package app.model

import app.attrs.AppConfig
import com.myperformanceiq.yogasix.R

enum class Brand {
    AKT,
    CLUBPILATES,
    CYCLEBAR,
    PUREBARRE,
    ROWHOUSE,
    STRETCHLAB,
    STRIDE,
    XPO,
    YOGASIX;

    companion object {
        /**
         * A new list is built on every read, and toList returns a read-only copy. Its order
         * differs from declaration order, with ROWHOUSE before PUREBARRE and STRIDE last.
         * FilterType.BRANDS returns this same list.
         */
        val brands: List<Brand>
            get() = mutableListOf(
                AKT,
                CLUBPILATES,
                CYCLEBAR,
                ROWHOUSE,
                PUREBARRE,
                STRETCHLAB,
                YOGASIX,
                STRIDE
            ).apply {
                // With AppConfig.isProduction true the list holds eight brands. Otherwise XPO is
                // appended as the ninth.
                if (!AppConfig.isProduction) {
                    add(XPO)
                }
            }.toList()

        // Unknown slugs fall back to XPO
        fun brandObj(slug: String): Brand {
            // The scan compares slugs ignoring case, so "YogaSix" resolves to YOGASIX. XPO's own
            // slug is "testbrand", and "xpo" reaches XPO only through the fallback.
            return values().firstOrNull { it.slug.equals(slug, ignoreCase = true) } ?: XPO
        }
    }

    /**
     * Slugs must stay distinct, because brandObj returns the first constant whose slug matches.
     */
    val slug: String
        get() {
            return when (this) {
                AKT -> "akt"
                PUREBARRE -> "purebarre"
                XPO -> "testbrand"
                CLUBPILATES -> "clubpilates"
                CYCLEBAR -> "cyclebar"
                ROWHOUSE -> "rowhouse"
                STRIDE -> "stride"
                STRETCHLAB -> "stretchlab"
                YOGASIX -> "yogasix"
            }
        }


    val displayName: String
        get() {
            return when (this) {
                AKT -> "AKT"
                PUREBARRE -> "Pure Barre"
                XPO -> "Xpass"
                CLUBPILATES -> "Club Pilates"
                CYCLEBAR -> "Cycle Bar"
                ROWHOUSE -> "Row House"
                STRIDE -> "Stride Fitness"
                STRETCHLAB -> "StretchLab"
                YOGASIX -> "YogaSix"
            }
        }

    val icon: Int
        get() {
            return when (this) {
                AKT -> R.drawable.ic_img_brand_icon_akt
                PUREBARRE -> R.drawable.ic_img_brand_icon_purebarre
                XPO -> R.drawable.ic_img_brand_icon_xpass
                CLUBPILATES -> R.drawable.ic_img_brand_icon_clubpilates
                CYCLEBAR -> R.drawable.ic_img_brand_icon_cyclebar
                ROWHOUSE -> R.drawable.ic_img_brand_icon_rowhouse
                STRIDE -> R.drawable.ic_img_brand_icon_stride
                STRETCHLAB -> R.drawable.ic_img_brand_icon_stretchlab
                YOGASIX -> R.drawable.ic_img_brand_icon_yogasix
            }
        }
    val mapPin: Int
        get() {
            return when (this) {
                AKT -> R.drawable.ic_img_map_pin_akt
                PUREBARRE -> R.drawable.ic_img_map_pin_pb
                XPO -> R.drawable.ic_img_map_pin_x
                CLUBPILATES -> R.drawable.ic_img_map_pin_cp
                CYCLEBAR -> R.drawable.ic_img_map_pin_cb
                ROWHOUSE -> R.drawable.ic_img_map_pin_rh
                STRIDE -> R.drawable.ic_img_map_pin_st
                STRETCHLAB -> R.drawable.ic_img_map_pin_sl
                YOGASIX -> R.drawable.ic_img_map_pin_y6
            }
        }

    /**
     * XPO falls into else and returns an empty string rather than a URL.
     */
    val brandHeaderUrl: String
        get() {
            return when (this) {
                AKT -> "https://assets.example/app/akt/brand_header.jpg"
                PUREBARRE -> "https://assets.example/app/purebarre/brand_header.jpg"
                CLUBPILATES -> "https://assets.example/app/clubpilates/brand_header.jpg"
                CYCLEBAR -> "https://assets.example/app/cyclebar/brand_header.jpg"
                ROWHOUSE -> "https://assets.example/app/rowhouse/brand_header.jpg"
                STRIDE -> "https://assets.example/app/stride/brand_header.jpg"
                STRETCHLAB -> "https://assets.example/app/stretchlab/brand_header.jpg"
                YOGASIX -> "https://assets.example/app/yogasix/brand_header.jpg"
                else -> ""
            }
        }
}
