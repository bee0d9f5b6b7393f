/*
 * Abstract data-binding base for a layout that exposes one ImageView and holds a Spannable text
 * and an integer badge count. Subclasses store and apply those values through the two abstract
 * setters.
 */
package app.ui.binding2;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BadgeTextBinding extends ViewDataBinding {

    public final ImageView icon;

    protected Spannable text;

    protected int badgeCount;

    protected BadgeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setText(Spannable text);

    public abstract void setBadgeCount(int badgeCount);
}
