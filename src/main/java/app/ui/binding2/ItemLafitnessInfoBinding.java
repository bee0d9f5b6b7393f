/*
 * Abstract binding holding one ImageView taken from the layout; it declares no variables or
 * setters.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Wraps a layout whose only exposed view is an icon, and it has no bound state.
 */
public abstract class ItemLafitnessInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;

    protected ItemLafitnessInfoBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , android.widget.ImageView iconView) {
        // The icon view is stored once and is final, so it cannot be replaced later.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
    }

}
