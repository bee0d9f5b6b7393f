/*
 * Binds a layout whose root is a CommonView by finding two required children, the HUD view and the
 * recycler view, and holding them with the root in final fields. The only way to get an instance
 * is the static bind method, which checks each child in order and throws before construction if
 * one is absent, so every field is non-null once bind returns.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

/**
 * Binding for a layout whose root is a CommonView, with a HUD view and a RecyclerView as required
 * children.
 */
public final class XpassFragmentHomeBinding implements ViewBinding {

    /**
     * Same object that was passed to bind, returned by getRoot as a CommonView.
     */
    private final CommonView root;

    public final CommonHudView hudView;

    public final CommonRecyclerView rvHome;

    private XpassFragmentHomeBinding(CommonView rootView,
                            CommonHudView hudView,
                            CommonRecyclerView rvHome) {
        this.root = rootView;
        this.hudView = hudView;
        this.rvHome = rvHome;
    }

    @Override
    public CommonView getRoot() {
        return root;
    }

    /**
     * Lookups run hudView first, then rvHome, so if both are missing only hudView is named.
     */
    public static XpassFragmentHomeBinding bind(View rootView) {
        // i always holds the id being looked up, so the error message names the first child that
        // was not found.
        int i = R.id.hudView;
        CommonHudView commonHudView = (CommonHudView) ViewBindings.findChildViewById(rootView, R.id.hudView);
        if (commonHudView != null) {
            i = R.id.rvHome;
            CommonRecyclerView commonRecyclerView = (CommonRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvHome);
            if (commonRecyclerView != null) {
                // The root is cast without a check, so bind throws ClassCastException if the
                // inflated root is not a CommonView.
                return new XpassFragmentHomeBinding((CommonView) rootView, commonHudView, commonRecyclerView);
            }
        }
        // Reached when either child is missing; the lookup stops at the first absent id.
        String missingId = rootView.getResources().getResourceName(i);
        // Throwing instead of returning null means callers never get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
