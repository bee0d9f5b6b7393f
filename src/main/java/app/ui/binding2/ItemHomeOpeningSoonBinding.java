/*
 * Abstract binding with two TextViews and two variables, a nullable HomeScreenView and a boolean.
 * The holder state is set through setHolder, but it is read back through getCheckout. setCheckout
 * is a second entry point that just forwards to setHolder, so both names reach the subclass
 * implementation.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import home.view.HomeScreenView;

/**
 * Base for a two-text holder bound to a HomeScreenView and a selected flag.
 */
public abstract class ItemHomeOpeningSoonBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView textView;
    /**
     * The second text view is final and fixed at construction, like the first.
     */
    @NonNull
    public final TextView textView1;
    // variables
    @Nullable
    protected HomeScreenView mHolderState;
    /**
     * The selected flag is false until setSelected runs.
     */
    protected boolean mSelected;

    protected ItemHomeOpeningSoonBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView textView
        , @NonNull TextView textView1
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.textView1 = textView1;
    }

    public abstract void setSelected(boolean Selected);

  public boolean getSelected() {
    return mSelected;
  }
    /**
     * Implementations must write mHolderState, because getCheckout reads that field.
     */
    public abstract void setHolder(@Nullable HomeScreenView Holder);
    /**
     * Returns whatever the last setHolder or setCheckout stored, or null before either.
     */
    public HomeScreenView getCheckout() { return mHolderState; }
    /**
     * Delegates so that any subclass logic in setHolder also runs for this name.
     */
    public void setCheckout(HomeScreenView checkout) { setHolder(checkout); }
}
