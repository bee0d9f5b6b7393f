/*
 * Declares the typed base for a binding with one image view plus info, checked and label values,
 * which subclasses receive through abstract setters.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import home.view.HomeScreenView;

public abstract class ImageTextBinding extends ViewDataBinding {

    protected HomeScreenView mInfo;

    public final ImageView image;

    protected boolean mChecked;

    /**
     * Typed as CharSequence rather than String, so styled text can be passed.
     */
    protected CharSequence mLabel;

    protected ImageTextBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    ImageView image) {

        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setInfo(HomeScreenView info);

    public abstract void setChecked(boolean checked);

    public abstract void setLabel(CharSequence label);
}
