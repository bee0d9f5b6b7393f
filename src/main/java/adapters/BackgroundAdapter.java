/*
 * Static helpers that give a view a background, a click listener with a clickable flag, or even
 * padding; the class can't be instantiated.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.annotation.Nullable;

/**
 * View setters the bindings call for background, click and padding attributes.
 */
public final class BackgroundAdapter {

    private BackgroundAdapter() {
    }

    public static void setBackground(View view, @Nullable Drawable background) {
        view.setBackground(background);
    }

    /** Sets the listener; the view takes clicks only when [clickable] is true. */
    public static void setOnClick(View view, @Nullable View.OnClickListener listener, boolean clickable) {
        view.setOnClickListener(listener);
        // Set after the listener, because setOnClickListener makes the view clickable; this way a
        // false flag wins.
        view.setClickable(clickable);
    }

    /** The same padding in pixels on all four sides. */
    public static void setPadding(View view, float padding) {
        // Rounds to the nearest pixel: 2.5 becomes 3 and 2.4 becomes 2.
        int value = Math.round(padding);
        view.setPadding(value, value, value, value);
    }
}
