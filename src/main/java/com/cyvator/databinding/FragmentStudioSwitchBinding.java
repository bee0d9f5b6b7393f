/*
 * Abstract binding with no view fields for an item carrying a title, a subtitle, a
 * DataChangeListener plan, a click listener and four flags. Every value enters through an abstract
 * setter the subclass implements. Each is read back through a getter on the matching m-prefixed
 * field. Strings, plan and listener are null, and the flags false, until set.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.DataChangeListener;

/**
 * Base binding for a plan item with no view references; the concrete layout binding implements all
 * the setters.
 */
public abstract class FragmentStudioSwitchBinding extends ViewDataBinding {
    
    // variables
    @Nullable
    protected String mTitle;
    @Nullable
    protected String mSubtitle;
    @Nullable
    protected DataChangeListener mPlan;
    @Nullable
    protected View.OnClickListener mClickListener;
    /**
     * These four flags start false; only visible and enabled are exposed by getters.
     */
    protected boolean mSelected;
    protected boolean mEnabled;
    protected boolean mVisible;
    protected boolean mChecked;
    protected FragmentStudioSwitchBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        // Only the binding component, root and field count are passed on; no views are stored.
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setTitle(@Nullable String title);

  @Nullable public String getTitle() {
    return mTitle;
  }
    public abstract void setPlan(@Nullable DataChangeListener plan);

  @Nullable public DataChangeListener getPlan() {
    return mPlan;
  }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable public View.OnClickListener getClickListener() {
    return mClickListener;
  }
    /**
     * Visible and enabled use is- getters while checked and selected use get- getters, so callers
     * must use the matching prefix.
     */
    public boolean isVisible() {
        return mVisible;
    }
    /**
     * Named setVisibleState and setEnabledState, which keeps them apart from View's setVisibility
     * and setEnabled.
     */
    public abstract void setVisibleState(boolean visible);
    public boolean isEnabled() {
        return mEnabled;
    }
    public abstract void setEnabledState(boolean enabled);
    public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }
    public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable public String getSubtitle() {
    return mSubtitle;
  }
    public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

}
