/*
 * Static int casts for double and float values.
 */
package app.numeric;

/**
 * Numeric narrowing conversions: the fraction is dropped (toward zero), as a Java cast does.
 */
public class NumericConversions {
    /**
     * NaN gives 0; values beyond the int range give Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public static int doubleToInt(double value) {
        return (int) value;
    }

    public static int floatToInt(float value) {
        return (int) value;
    }
}
