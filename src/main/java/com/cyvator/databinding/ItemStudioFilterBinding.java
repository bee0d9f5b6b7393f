/*
 * Base binding for a studio filter row with a title, a checkbox, an icon and a subtitle. Six
 * inputs (title, subtitle, checked, enabled, a FavoriteState item and a count) sit in protected
 * fields and arrive through abstract setters, and no getters are declared. setCheckboxHidden is
 * the only concrete method, and it writes through setChecked.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.core.FavoriteState;

/**
 * Base for a status row binding with title, subtitle, checkbox and icon, plus a FavoriteState item
 * and a count; each value sits in a protected field for the generated subclass.
 */
public abstract class ItemStudioFilterBinding extends ViewDataBinding {

    public final TextView titleView;
    public final CheckBox checkBox;
    public final ImageView iconView;
    public final TextView subtitleView;

    protected String title;
    protected String subtitle;
    /**
     * Shared by setChecked and setCheckboxHidden. Calling setCheckboxHidden(true) has the same
     * effect as setChecked(true), so the two can never hold different values.
     */
    protected boolean checked;
    /**
     * Primitive, so it reads false until setEnabled runs.
     */
    protected boolean enabled;
    /**
     * Declared with the FavoriteState type from the core package, so that class must stay on the
     * classpath.
     */
    protected FavoriteState item;
    protected int count;


    /**
     * The views must be passed as title, checkbox, icon, subtitle; swapping the two TextViews
     * compiles but puts each text in the other view.
     */
    protected ItemStudioFilterBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                TextView titleView,
                                CheckBox checkBox,
                                ImageView iconView,
                                TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }


    /**
     * These are abstract, so values arrive through the subclass, which stores the field and
     * schedules a rebind.
     */
    public abstract void setCount(int count);
    public abstract void setItem(FavoriteState item);
    public abstract void setEnabled(boolean enabled);
    public abstract void setChecked(boolean checked);
    public abstract void setTitle(String title);
    public abstract void setSubtitle(String subtitle);
    /** The checked value drives the icon's visibility, shown while the checkbox is hidden. */
    public void setCheckboxHidden(boolean checkboxHidden) { setChecked(checkboxHidden); }

}
