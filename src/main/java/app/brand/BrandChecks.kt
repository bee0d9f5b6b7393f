/*
 * Each function forwards to the Brand property of the same name.
 */
package app.brand

/** Function forms of the brand checks, as the sign-in screens call them. */
fun isNotBft(brand: Brand): Boolean = brand.isNotBft

fun supportsBftFeature(brand: Brand): Boolean = brand.supportsBftFeature

fun isNotBftVariant(brand: Brand): Boolean = brand.isNotBftVariant
