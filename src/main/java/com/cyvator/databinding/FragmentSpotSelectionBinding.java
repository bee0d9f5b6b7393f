/*
 * Abstract binding for spot selection that exposes a SpotsView and a ZoomLayout and holds a
 * ClassDetailViewModel2 and a StudioSelectionListener state. The subclass's setData and setState
 * write mData and mState. getData and getState return those fields, which are null until the
 * setters run.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.navigation.args.StudioSelectionListener;
import booking.viewmodel.ClassDetailViewModel2;
import com.cyvator.widget.SpotsView;
import com.cyvator.widget.ZoomLayout;

public abstract class FragmentSpotSelectionBinding extends ViewDataBinding {

    // Properties set by subclasses and used by overrides
    protected ClassDetailViewModel2 mData;
    protected StudioSelectionListener mState;

    // UI components
    public final SpotsView mSpotsView;
    public final ZoomLayout mZoomLayout;

    protected FragmentSpotSelectionBinding(Object bindingComponent, View root, int localFieldCount, SpotsView spotsView, ZoomLayout layout) {
        // spotsView is stored as mSpotsView and layout as mZoomLayout; the two have different
        // types, so swapping them does not compile.
        super(bindingComponent, root, localFieldCount);

        mSpotsView = spotsView;
        mZoomLayout = layout;
    }

    public abstract void setData(ClassDetailViewModel2 data);

  public ClassDetailViewModel2 getData() {
    return mData;
  }

    public abstract void setState(StudioSelectionListener state);

  public StudioSelectionListener getState() {
    return mState;
  }

}
