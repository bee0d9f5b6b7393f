package app.attrs

import app.brand.Brand

/**
 * Compares by the brand looked up by name, so both functions depend on the same name string.
 */
fun isYogasixBrand(brand: Brand) = Brand.fromName("yogasix") == brand

fun getYogasixBrand() = Brand.fromName("yogasix")

/**
 * The brand this app is built for, looked up the same way as above.
 */
object BrandUtils {
    val yogasixBrand: Brand
        get() = getYogasixBrand()

    fun currentBrand(): Brand = getYogasixBrand()

    fun getCurrentBrand(): Brand = currentBrand()

    fun isCurrentBrand(brand: Brand): Boolean = isYogasixBrand(brand)

    fun isBrand(brand: Brand): Boolean = isCurrentBrand(brand)
}
