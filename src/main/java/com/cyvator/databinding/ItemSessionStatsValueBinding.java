/*
 * Base binding for a stats value row with three text views and six stored inputs: name, subtitle,
 * label, count, a highlight flag and a color. Each input has an abstract setter for the subclass
 * and a concrete getter that returns the protected field. Reads therefore see only what the
 * subclass last stored.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with title, subtitle and count text views. Its variables are description, subtitle,
 * label, count, highlight and color.
 */
public abstract class ItemSessionStatsValueBinding extends ViewDataBinding {
    
    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelView;
    // variables
    @Nullable
    protected String mName;
    @Nullable
    protected String mSubtitle;
    @Nullable
    protected String mLabel;
    /**
     * A boxed Integer, so "no count" (null) can differ from zero.
     */
    @Nullable
    protected Integer mCount;
    /**
     * Primitive, so it reads false until setHighlighted stores a value.
     */
    protected boolean mHighlighted;
    /**
     * An int color defaults to 0 until setColor runs.
     */
    protected int mColor;
    protected ItemSessionStatsValueBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull TextView titleView, @NonNull TextView valueText, @NonNull TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.valueText = valueText;
        this.labelView = labelView;
    }
    public abstract void setCount(@Nullable Integer count);

  @Nullable public Integer getCount() {
    return mCount;
  }
    public abstract void setHighlighted(boolean highlighted);

  public boolean getHighlighted() {
    return mHighlighted;
  }
    /**
     * The parameter is named description, but the value belongs in mName, which getName returns.
     */
    public abstract void setName(@Nullable String description);

    @Nullable
    public String getName() {
        return mName;
    }
    public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable public String getSubtitle() {
    return mSubtitle;
  }
    public abstract void setLabel(@Nullable String label);

  @Nullable public String getLabel() {
    return mLabel;
  }
    /**
     * Unlike setCount, this takes a plain int with no null case, so there is no way to express "no
     * color"; every int, including 0, counts as a value.
     */
    public abstract void setColor(int color);

  public int getColor() {
    return mColor;
  }

}
