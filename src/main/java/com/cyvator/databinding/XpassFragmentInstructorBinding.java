/*
 * Wraps the class detail layout: bind finds eleven required children by id, with one nested check
 * per child, and passes them with the root to the private constructor. The fields are public and
 * final, so after bind callers read views straight off the binding and never search the hierarchy
 * again. getRoot hands back the same root object that bind received, typed as CommonView.
 */
package com.cyvator.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the class detail screen; every child view is required.
 */
public final class XpassFragmentInstructorBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the rootView argument of bind after the
     * cast.
     */
    private final CommonView root;
    public final CommonImageView btnBack;
    public final CommonHudView hudView;
    public final AppCompatImageView ivHeader;
    public final CommonLabel lblAddress;
    public final CommonLabel lblClassName;
    public final CommonLabel lblInstructorName;
    public final CommonLabel lblInstructorTitle;
    public final CommonLabel lblTitle;
    public final CommonRecyclerView rvClasses;
    /**
     * Typed as plain View, so any kind of view with the vLine id passes the check in bind.
     */
    public final View vLine;
    public final CommonView viewNavBar;

    /**
     * Private, and bind is the only caller; it passes the views in field order, so adding a view
     * means changing the field, this parameter list and the bind call together.
     */
    private XpassFragmentInstructorBinding(CommonView root, CommonImageView btnBack, CommonHudView hudView, AppCompatImageView ivHeader, CommonLabel lblAddress, CommonLabel lblClassName, CommonLabel lblInstructorName, CommonLabel lblInstructorTitle, CommonLabel lblTitle, CommonRecyclerView rvClasses, View vLine, CommonView viewNavBar) {
        this.root = root;
        this.btnBack = btnBack;
        this.hudView = hudView;
        this.ivHeader = ivHeader;
        this.lblAddress = lblAddress;
        this.lblClassName = lblClassName;
        this.lblInstructorName = lblInstructorName;
        this.lblInstructorTitle = lblInstructorTitle;
        this.lblTitle = lblTitle;
        this.rvClasses = rvClasses;
        this.vLine = vLine;
        this.viewNavBar = viewNavBar;
    }

    /**
     * Looks up each child in turn; the first one missing stops the search and its id is left in i
     * for the error message.
     */
    public static XpassFragmentInstructorBinding bind(View rootView) {
        // Example: if btnBack and hudView are present but ivHeader is not, i ends as
        // R.id.ivHeader, the label lookups never run, and the message carries the resource name of
        // ivHeader.
        int i = R.id.btnBack;
        // The cast is not checked at compile time, so a view with this id but of another class
        // throws ClassCastException here instead of the missing-view error.
        CommonImageView commonImageView = (CommonImageView) ViewBindings.findChildViewById(rootView, i);
        if (commonImageView != null) {
            i = R.id.hudView;
            CommonHudView commonHudView = (CommonHudView) ViewBindings.findChildViewById(rootView, i);
            if (commonHudView != null) {
                i = R.id.ivHeader;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (appCompatImageView != null) {
                    i = R.id.lblAddress;
                    CommonLabel commonLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, i);
                    if (commonLabel != null) {
                        i = R.id.lblClassName;
                        CommonLabel commonLabel2 = (CommonLabel) ViewBindings.findChildViewById(rootView, i);
                        if (commonLabel2 != null) {
                            i = R.id.lblInstructorName;
                            CommonLabel commonLabel3 = (CommonLabel) ViewBindings.findChildViewById(rootView, i);
                            if (commonLabel3 != null) {
                                i = R.id.lblInstructorTitle;
                                CommonLabel commonLabel4 = (CommonLabel) ViewBindings.findChildViewById(rootView, i);
                                if (commonLabel4 != null) {
                                    i = R.id.lblTitle;
                                    CommonLabel commonLabel5 = (CommonLabel) ViewBindings.findChildViewById(rootView, i);
                                    if (commonLabel5 != null) {
                                        i = R.id.rvClasses;
                                        CommonRecyclerView commonRecyclerView = (CommonRecyclerView) ViewBindings.findChildViewById(rootView, i);
                                        if (commonRecyclerView != null) {
                                            i = R.id.vLine;
                                            // No cast is needed because the field type is View.
                                            View findChildViewById = ViewBindings.findChildViewById(rootView, i);
                                            if (findChildViewById != null) {
                                                i = R.id.viewNavBar;
                                                CommonView commonView = (CommonView) ViewBindings.findChildViewById(rootView, i);
                                                if (commonView != null) {
                                                    // The root itself must be a CommonView or this cast
                                                    // throws ClassCastException.
                                                    return new XpassFragmentInstructorBinding((CommonView) rootView, commonImageView, commonHudView, appCompatImageView, commonLabel, commonLabel2, commonLabel3, commonLabel4, commonLabel5, commonRecyclerView, findChildViewById, commonView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i then holds that view's id, so the message
        // names the resource that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Returns the root stored by the constructor; the children are reached through the public
     * fields.
     */
    @Override
    public CommonView getRoot() {
        return this.root;
    }
}
