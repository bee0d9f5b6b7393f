/*
 * Abstract data-binding base for a toolbar layout with a back icon and a container row; it holds a
 * form-state object and an action callback whose setters a concrete subclass implements.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ObservableFormState;

import com.cyvator.core.ActionCallback;

public abstract class ToolbarBinding4 extends ViewDataBinding {
    public final AppCompatImageView backIcon;
    public final LinearLayout container;
    public final Toolbar toolbar;
    protected ObservableFormState navItem;
    protected ActionCallback navState;

    public abstract void setNavItem(ObservableFormState navItem);

    public abstract void setNavState(ActionCallback navState);

    /**
     * Views arrive as back icon, toolbar, container, which differs from the field declaration
     * order.
     */
    protected ToolbarBinding4(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backIcon, Toolbar toolbar, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.toolbar = toolbar;
        this.container = container;
    }
}
