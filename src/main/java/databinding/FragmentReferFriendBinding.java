/*
 * Holds the views of a screen with a banner image, an icon, title and subtitle text and an action
 * button inside a coordinator layout. Bound values are a RationaleCallback item and two strings,
 * written by subclasses through the abstract setters.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a detail screen inside a coordinator layout, with header image, icon, title,
 * subtitle and an action button. Subclasses apply the item, name and description through the
 * setters.
 */
public abstract class FragmentReferFriendBinding extends ViewDataBinding {

    public final ImageView icon;

    /**
     * Returned unchanged by getItem; null until setItem runs in a subclass.
     */
    protected com.cyvator.core.RationaleCallback mItem;

    protected String mName;

    protected String mDescription;

    public final Button actionButton;

    public final CoordinatorLayout contentView;

    public final ImageView imgBanner;

    public final TextView titleText;

    public final TextView subtitleText;

    protected FragmentReferFriendBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    ImageView icon,
    Button actionButton,
    CoordinatorLayout contentView,
    ImageView imgBanner,
    TextView titleText,
    TextView subtitleText) {

        // The superclass constructor runs first with the observable field count; the six views are
        // then kept in final fields, so references are fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.actionButton = actionButton;
        this.contentView = contentView;
        this.imgBanner = imgBanner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(com.cyvator.core.RationaleCallback item);

  public com.cyvator.core.RationaleCallback getItem() {
    return mItem;
  }

    public abstract void setName(String name);

  public String getName() {
    return mDescription;
  }

    public abstract void setHeadline(String headline);

    public String getHeadline() {
        return mName;
    }
}
