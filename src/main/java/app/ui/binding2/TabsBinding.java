/*
 * Abstract binding base for a layout with a tab indicator and an action button. The subclass's
 * setClickListener stores the listener in clickListener, and the subclass's binding pass attaches
 * it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TabsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout dotsIndicator;
    @NonNull
    public final android.widget.Button actionButton;

    /**
     * Unlike ButtonBarBinding, this class has no getter for the listener.
     */
    @Nullable
    protected android.view.View.OnClickListener clickListener;

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    protected TabsBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , com.google.android.material.tabs.TabLayout dotsIndicator, android.widget.Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotsIndicator = dotsIndicator;
        this.actionButton = actionButton;
    }

}
