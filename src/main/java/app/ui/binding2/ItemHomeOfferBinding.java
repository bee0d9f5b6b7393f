/*
 * Abstract binding for an offer row, holding the action button and container views given by the
 * subclass plus three strings. The strings change only through the abstract setters. The getters
 * return mFirst, mSecond and mThird as the subclass stored them, and each is null until its setter
 * writes it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a linear container with one action button and three strings. Subclasses decide
 * which view shows each string.
 */
public abstract class ItemHomeOfferBinding extends ViewDataBinding {

    protected String mFirst;

    public final Button actionButton;

    protected String mSecond;

    protected String mThird;

    public final LinearLayout container;

    protected ItemHomeOfferBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    Button actionButton,
    LinearLayout container) {

        // Both views are stored as passed; they are final and stay fixed for the binding's
        // lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
    }

    /**
     * Implementations must assign mFirst for getFirst to see the value.
     */
    public abstract void setFirst(String first);

  public String getFirst() {
    return mFirst;
  }

    public abstract void setSecond(String second);

  public String getSecond() {
    return mSecond;
  }

    public abstract void setThird(String third);

  public String getThird() {
    return mThird;
  }
}
