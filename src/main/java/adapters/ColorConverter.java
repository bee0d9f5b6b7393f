/*
 * Turns a colour int into a drawable or a ColorStateList for bindings; each call builds a new
 * object.
 */
package adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.ColorInt;

/**
 * Colour conversions for bindings: a colour int as a drawable or a colour list.
 */
public final class ColorConverter {

    private ColorConverter() {
    }

    public static ColorDrawable convert(@ColorInt int color) {
        return new ColorDrawable(color);
    }

    public static Drawable colorToDrawable(@ColorInt int color) {
        return new ColorDrawable(color);
    }

    public static ColorStateList toColorStateList(@ColorInt int color) {
        // The same colour for every state.
        return ColorStateList.valueOf(color);
    }
}
