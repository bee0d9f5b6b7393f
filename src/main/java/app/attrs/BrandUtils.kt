package app.attrs

import app.brand.Brand

/**
 * Compares by the brand looked up by name, so both functions depend on the same name string.
 */
fun isYogasixBrand(brand: Brand) = Brand.fromName("yogasix") == brand

fun getYogasixBrand() = Brand.fromName("yogasix")
