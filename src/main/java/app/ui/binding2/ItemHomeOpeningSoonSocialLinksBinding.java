/*
 * Abstract binding for a studio row with a logo, name, address and arrow. It holds a
 * HomeScreenView item state and a Studio, each set through its own abstract setter. Because the
 * two arrive independently, a subclass binding views from both has to handle either one still
 * being null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.api.entities.Studio;

import home.view.HomeScreenView;

/**
 * Data-binding base for a studio row showing logo, name, address and an arrow.
 */
public abstract class ItemHomeOpeningSoonSocialLinksBinding extends ViewDataBinding {
    public final ImageView arrow;
    public final TextView addressText;
    public final ImageView logo;
    public final TextView nameText;
    /**
     * itemState and studio are set independently; either may still be unset when the other
     * arrives.
     */
    protected HomeScreenView itemState;
    protected Studio studio;

    /**
     * Implementations must assign itemState for getItemState to return it.
     */
    public abstract void setItemState(HomeScreenView state);

  public HomeScreenView getItemState() {
    return itemState;
  }

    /**
     * Implementations must assign studio for getStudio to return it.
     */
    public abstract void setStudio(Studio studio);
    public Studio getStudio() { return studio; }

    /**
     * The view parameters come in the order logo, nameText, addressText, arrow, which differs from
     * the field declaration order; callers must pass them in this parameter order.
     */
    protected ItemHomeOpeningSoonSocialLinksBinding(Object bindingComponent, View root, int localFieldCount, ImageView logo, TextView nameText, TextView addressText, ImageView arrow) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.nameText = nameText;
        this.addressText = addressText;
        this.arrow = arrow;
    }
}
