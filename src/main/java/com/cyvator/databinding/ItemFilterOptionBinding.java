/*
 * Backs a checkable row. A StudioInfo, a label and two booleans arrive through abstract setters,
 * while a CheckBox and an ImageView are fixed at construction. setSelected and
 * setShowCheckIndicator only forward to setEnabled and setChecked, and their getters read the same
 * two fields, so both sets of names always report the same state. The root view and the icon are
 * returned as the tap targets.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.StudioInfo;

/**
 * Base binding for a checkable row showing a StudioInfo subscription with a label.
 */
public abstract class ItemFilterOptionBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView favoriteIcon;
    // variables
    @Nullable
    protected StudioInfo mSubscription;
    @Nullable
    protected String mLabel;
    /**
     * Both flags start false until their setters run; there are no getters.
     */
    protected boolean mChecked;
    protected boolean mEnabled;
    protected ItemFilterOptionBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull CheckBox checkBox, @NonNull ImageView favoriteIcon) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.favoriteIcon = favoriteIcon;
    }
    public abstract void setSubscription(@Nullable StudioInfo subscription);
    public abstract void setChecked(boolean checked);
    public abstract void setEnabled(boolean enabled);
    public abstract void setLabel(@Nullable String label);
    @Nullable public String getLabel() { return mLabel; }
    @Nullable public StudioInfo getSubscription() { return mSubscription; }
    /** selected checks the box (the enabled value); showCheckIndicator shows the favorite icon (the checked value). */
    public void setSelected(boolean selected) { setEnabled(selected); }
    /**
     * Reads mEnabled directly, so it reflects only what the subclass's setEnabled stored in that
     * field.
     */
    public boolean getSelected() { return mEnabled; }
    public void setShowCheckIndicator(boolean show) { setChecked(show); }
    /**
     * Reads mChecked, the field behind setChecked.
     */
    public boolean getShowCheckIndicator() { return mChecked; }
    /** The whole row takes option taps; the favorite icon is the favorite button. */
    @NonNull public View getOptionView() { return getRoot(); }
    @NonNull public ImageView getFavoriteButton() { return favoriteIcon; }

}
