/*
 * A static, non-instantiable helper that loads a drawable through AppCompatResources, which also
 * inflates vector drawables on older API levels. The result may be null, so callers must check it.
 */
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Drawable lookup for bindings, vector drawables included.
 */
public final class ContextDrawables {

    private ContextDrawables() {
    }

    @Nullable
    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
