/*
 * Base for data bindings that expose an image view plus a title, subtitle, button text and an
 * AppBarState view model. The image view is fixed at construction, and each subclass decides in
 * its four setters how the stored fields reach the layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.core.AppBarState;

public abstract class AbstractInfoBinding extends ViewDataBinding {
    public final ImageView imageView;
    protected String title;
    protected String subtitle;
    protected String buttonText;
    protected AppBarState viewModel;

    protected AbstractInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setTitle(String title);

    public abstract void setViewModel(AppBarState viewModel);

    public abstract void setSubtitle(String subtitle);

    public abstract void setButtonText(String buttonText);
}
