/*
 * Abstract data-binding base that exposes a single ImageView, set once in the constructor, and
 * declares no bound variables or setters.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {

    public final ImageView icon;

    protected ImageOnlyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
}
