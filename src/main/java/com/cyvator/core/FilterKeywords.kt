/*
 * Fixed set of lowercase filter category names, held as a singleton.
 */
package com.cyvator.core

object FilterKeywords {
    val keywords = setOf(
        "instructor",
        "duration",
        "intensity",
        "focus",
        "equipment",
        "class categories"
    )
}
