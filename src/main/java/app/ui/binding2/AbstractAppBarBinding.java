package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings whose layout includes a ButtonBaseBinding exposed as appBar.
 */
public abstract class AbstractAppBarBinding extends ViewDataBinding {

    public final ButtonBaseBinding appBar;
    protected AbstractAppBarBinding(Object bindingComponent, View root, int localFieldCount
        , ButtonBaseBinding appBar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
    }
}
