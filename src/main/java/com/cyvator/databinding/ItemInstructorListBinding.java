/*
 * Keeps six fixed views (an image, a button, a separator, a spacer and two text views) and seven
 * variables: three strings, a click listener and three booleans, each with an abstract setter and
 * no getter. setChecked is the only concrete method and forwards to setVisible, so checked and
 * visible share one flag. The constructor's parameter order differs from the field order, so
 * callers must follow the parameter list, not the declarations.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an action row. The title has a variable but no view field here; the title is
 * loaded as an image into iconView.
 */
public abstract class ItemInstructorListBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final View separator;
    @NonNull
    public final View emptySpace;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView valueView;
    // variables
    @Nullable
    protected String mValue;
    @Nullable
    protected String mSubtitle;
    @Nullable
    protected String mTitle;
    /**
     * The listener is fully qualified though View is imported; both refer to the same type.
     */
    @Nullable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * Visible, enabled and selected start false, so an unbound row begins with all three off.
     */
    protected boolean mVisible;
    protected boolean mEnabled;
    protected boolean mSelected;
    /**
     * Assignment is by parameter name. For example, the fourth argument must be the ImageView and
     * it lands in iconView, although iconView is declared first.
     */
    protected ItemInstructorListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull View separator, @NonNull Button actionButton, @NonNull View emptySpace, @NonNull ImageView iconView, @NonNull TextView subtitleView, @NonNull TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.separator = separator;
        this.emptySpace = emptySpace;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
    /**
     * Nullable, so a subclass must accept null value, subtitle and title strings.
     */
    public abstract void setValue(@Nullable String value);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setTitle(@Nullable String title);
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    public abstract void setVisible(boolean visible);
    public abstract void setEnabled(boolean enabled);
    public abstract void setSelected(boolean selected);
    /** Checked rows show the end icon, which is the visible value. */
    public void setChecked(boolean checked) { setVisible(checked); }

}
