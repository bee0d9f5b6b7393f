/*
 * Declares the views and nullable Boolean flags for a layout with an icon, a day text, a container
 * and a badge; generated subclasses implement each setter and bind the flags, and the getters
 * return the stored fields. The Selected setter and getter pair uses the showContainer field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanFlagsBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView dayText;
    public final ConstraintLayout container;
    public final ImageView badgeView;

    /**
     * These are Boolean objects, so a getter returns null until its setter has run.
     */
    protected Boolean showIcon;
    protected Boolean showLabel;
    protected Boolean showContainer;
    protected Boolean showBadge;

    /**
     * The generated subclass passes in the four views it found in the inflated layout.
     */
    protected BooleanFlagsBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  ImageView iconView,
                                  TextView dayText,
                                  ConstraintLayout container,
                                  ImageView badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.dayText = dayText;
        this.container = container;
        this.badgeView = badgeView;
    }

    public abstract void setShowIcon(Boolean showIcon);

  public Boolean getShowIcon() {
    return showIcon;
  }
    public abstract void setShowLabel(Boolean showLabel);

  public Boolean getShowLabel() {
    return showLabel;
  }
    /**
     * This setter's value is read back through getShowSelected from showContainer.
     */
    public abstract void setShowSelected(Boolean showContainer);

  public Boolean getShowSelected() {
    return showContainer;
  }
    public abstract void setShowBadge(Boolean showBadge);

  public Boolean getShowBadge() {
    return showBadge;
  }

}
