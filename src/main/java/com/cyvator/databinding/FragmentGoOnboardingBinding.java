/*
 * Abstract data-binding base for an onboarding pager. A subclass passes the ViewPager2, TabLayout
 * and container to the constructor and implements setPagerItems. The only variable field,
 * listener, has no getter here.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dialog.DialogListener;

/**
 * Binding for a tabbed pager inside a container; the items property uses a DialogListener type.
 */
public abstract class FragmentGoOnboardingBinding extends ViewDataBinding {
    // views
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    public final LinearLayout container;
    // properties
    protected DialogListener listener;

    /**
     * Pager, tabs and container are fixed at construction; only the items property changes later.
     */
    protected FragmentGoOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager2 pager, TabLayout tabLayout, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.container = container;
    }

    /**
     * Stores the value for the subclass to apply to the pager on the next binding pass.
     */
    public abstract void setPagerItems(DialogListener value);
}
