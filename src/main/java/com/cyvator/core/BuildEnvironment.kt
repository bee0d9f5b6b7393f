/*
 * Build environments with lenient lookups: a name or build type that is not recognized resolves to
 * PRODUCTION instead of failing.
 */
package com.cyvator.core

import ui.extensions.capitalize
import ui.extensions.lowerCase

enum class BuildEnvironment {
    DEV, STAGING, PRODUCTION;
    override fun toString(): String = name.lowerCase().capitalize()
    companion object {
        // Matching ignores case, so "staging" and "STAGING" both give STAGING; an unknown name
        // gives PRODUCTION.
        fun fromName(name: String) =
            values().find {
                it.name.equals(name, ignoreCase = true)
            } ?: PRODUCTION
        // Only "debug" and "staging" pick non-production values; "snapshot", "release" and
        // anything else give PRODUCTION.
        fun fromBuildType(type: String) = when (type) {
            "debug" -> DEV
            "staging" -> STAGING
            "snapshot" -> PRODUCTION
            else -> PRODUCTION
        }
    }
}
