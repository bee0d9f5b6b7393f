/*
 * Picks a brand's endpoint for a build environment, falling back to the brand's production
 * endpoint.
 */
package com.cyvator.core

import app.brand.Brand

private fun resolveUruForEnvironment(brand: Brand, environment: BuildEnvironment) : String {
    // DEV and STAGING map to their own endpoints; PRODUCTION or any other value uses prodEndpoint.
    return when(environment) {
        BuildEnvironment.DEV -> brand.devEndpoint
        BuildEnvironment.STAGING -> brand.stageEndpoint
        else -> brand.prodEndpoint
    }
}

fun resolveUrl(brand : Brand, environment: BuildEnvironment) : String{
    return resolveUruForEnvironment(brand, environment)
}
