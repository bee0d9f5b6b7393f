/*
 * Declares the shape of a card binding. The constructor passes the binding component, root view
 * and local field count to ViewDataBinding and keeps four child views as public finals. Each
 * abstract setter leaves it to a subclass to store the matching protected field and update the
 * views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBinding4 extends ViewDataBinding {
    // views
    public final ImageView iconView;
    public final TextView titleView;
    public final Button actionButton;
    public final TextView bodyView;
    // properties
    protected Integer iconRes;
    protected String title;
    protected boolean showAction;
    protected String body;
    protected String subtitle;
    // listeners
    protected View.OnClickListener clickListener;

    protected CardBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, TextView titleView, Button actionButton, TextView bodyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.bodyView = bodyView;
    }

    public abstract void setIconRes(Integer value);
    public abstract void setTitle(String value);
    public abstract void setShowAction(boolean value);
    public abstract void setBody(String value);
    public abstract void setSubtitle(String value);
    public abstract void setClickListener(View.OnClickListener value);
}
