/*
 * Holds a styleable array plus attribute indices, defaulting to AttrIds.SHAPEABLE.
 */
package app.shapeable

import app.attrs.AttrIds

class ShapeableAttributes(
    val styleableRes: IntArray = AttrIds.SHAPEABLE,
    val styleAttr: Int = 0,
    val strokeAttr: Int = 6,
    val radiusAttr: Int = 5,
    val shadowAttr: Int = 1,
)
