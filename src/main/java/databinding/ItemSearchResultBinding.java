/*
 * Holds five views of a result row and three input values that a subclass turns into view state
 * through its abstract setters. The constructor stores only views. The text and selection fields
 * are written by subclass setters, and only the two texts have getters.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for a list row with icons on both sides, a badge and a divider.
 */
public abstract class ItemSearchResultBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView leftIcon;
    public final TextView titleText;
    public final ImageView rightIcon;
    public final TextView badgeText;
    /**
     * No getter exposes isSelected, so setSelected is its only public route and reads stay inside
     * subclasses.
     */
    protected boolean isSelected;
    /**
     * primaryText and secondaryText are inputs only; which view shows each is up to the subclass.
     */
    protected String primaryText;
    protected String secondaryText;

    public abstract void setPrimaryText(String primaryText);

  public String getPrimaryText() {
    return primaryText;
  }

    public abstract void setSecondaryText(String secondaryText);

  public String getSecondaryText() {
    return secondaryText;
  }

    public abstract void setSelected(boolean selected);

    /**
     * titleText is the first view parameter but the third view field declared, so arguments must
     * follow this list by position.
     */
    protected ItemSearchResultBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, View divider, ImageView leftIcon, ImageView rightIcon, TextView badgeText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.badgeText = badgeText;
    }
}
