/*
 * Abstract binding for a paged onboarding screen that exposes a ViewPager2 carousel and an
 * included TabsBinding. It also holds a click listener that the subclass stores in mClickListener
 * through setClickListener; getClickListener reads it back and returns null until then.
 */
package com.cyvator.databinding;

import app.ui.binding2.TabsBinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentOnboardingBinding extends ViewDataBinding {

    // Properties set by subclasses and used by overrides
    protected View.OnClickListener mClickListener;

    // UI components
    public final ViewPager2 carousel;
    public final TabsBinding onboardingBottomSheet;

    /**
     * The pager parameter becomes carousel and indicator becomes onboardingBottomSheet.
     */
    protected FragmentOnboardingBinding(Object bindingComponent, View root, int localFieldCount, ViewPager2 pager, TabsBinding indicator) {
        super(bindingComponent, root, localFieldCount);

        carousel = pager;
        onboardingBottomSheet = indicator;
    }

    public abstract void setClickListener(View.OnClickListener listener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

}
