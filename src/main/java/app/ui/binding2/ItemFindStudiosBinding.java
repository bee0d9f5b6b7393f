/*
 * Holds one click-listener variable behind an abstract setter, and the getter returns the stored
 * field, which is null until a subclass stores a listener.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a binding whose only variable is a click listener; it declares no view fields of its
 * own.
 */
public abstract class ItemFindStudiosBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;

    /**
     * Passes the binding component, root and local field count straight to the base; no views are
     * mapped here.
     */
    protected ItemFindStudiosBinding(Object bindingComponent,
                                   View root,
                                   int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The listener is stored for the subclass to attach during its next rebind.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return clickListener;
  }

}
