/*
 * Declares the abstract data-binding base for a label row with no view fields. It holds an icon
 * resource id, a label, a click listener, a selected flag and a float progress, all set only
 * through abstract setters and with no getters declared here.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A row binding with no view fields; all five values reach the layout only through the abstract
 * setters.
 */
public abstract class ItemActivityLabelBinding extends ViewDataBinding {

    /**
     * A resource id stored as an int, which is 0 until setIconRes runs.
     */
    protected int iconRes;

    protected String label;

    protected View.OnClickListener clickListener;

    protected boolean selected;

    /**
     * Primitive float, which starts at 0.0f; no range check exists here.
     */
    protected float progress;

    /**
     * Takes no views, so the subclass owns all access to the row's widgets.
     */
    protected ItemActivityLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIconRes(int iconRes);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSelected(boolean selected);

    public abstract void setLabel(String label);

    public abstract void setProgress(float progress);
}
