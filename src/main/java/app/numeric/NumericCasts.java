/*
 * Forwards double-to-int and float-to-int conversions to the same-named static methods of
 * NumericConversions.
 */
package app.numeric;

/**
 * Explicit numeric narrowing conversions.
 */
public final class NumericCasts extends NumericConversions {
    public static int doubleToInt(double value) {
        // Unqualified, this call would resolve to this hiding method and recurse endlessly.
        return NumericConversions.doubleToInt(value);
    }

    public static int floatToInt(float value) {
        return NumericConversions.floatToInt(value);
    }
}
