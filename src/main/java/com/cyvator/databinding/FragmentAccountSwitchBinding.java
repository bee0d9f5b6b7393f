/*
 * Abstract data-binding base for an account switch list. It keeps one RecyclerView and holds a
 * title, two listeners and several boolean states. A subclass implements every setter, and the
 * getters here only read the protected fields, so a value shows through them once the subclass
 * setter has stored it.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.DataChangeListener;

public abstract class FragmentAccountSwitchBinding extends ViewDataBinding {

    // Properties set by subclasses and used by overrides
    protected boolean mEnabled;
    protected boolean mChecked;
    protected boolean mSelected;
    protected boolean mVisible;

    protected String mTitle;

    // Properties set by client
    protected View.OnClickListener mClickListener;
    protected DataChangeListener mDataChangeListener;

    // UI components
    public final RecyclerView mRecyclerView;

    /**
     * The RecyclerView is assigned once and never replaced. localFieldCount goes to
     * ViewDataBinding to size its observed slots.
     */
    protected FragmentAccountSwitchBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        mRecyclerView = recyclerView;
    }

    /**
     * Every subclass must implement these setters. Usually each one stores the value, marks a
     * dirty bit and requests a rebind.
     */
    public abstract void setListener(DataChangeListener listener);

    public abstract void setOnClickListener(View.OnClickListener listener);

    public abstract void setSelected(boolean value);

    public abstract void setExpanded(boolean value);

    public boolean getExpanded() {
        return mSelected;
    }

    public abstract void setVisibleState(boolean value);

    public boolean getVisibleState() {
        return mVisible;
    }

    public abstract void setChecked(boolean value);

  public boolean getChecked() {
    return mEnabled;
  }

    public abstract void setTitle(String title);

  /**
   * Returns mTitle as stored, which is null until the subclass's setTitle has run.
   */
  public String getTitle() {
    return mTitle;
  }

    /**
     * Returns the stored value only. If a rebind is still pending, the views may not show it yet.
     */
    public boolean isSelected() {
        return mChecked;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

}
