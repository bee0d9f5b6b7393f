package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base with a single title variable and no exposed views.
 */
public abstract class TitleBinding3 extends ViewDataBinding {
    protected String title;

    public abstract void setTitle(String title);

    protected TitleBinding3(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
