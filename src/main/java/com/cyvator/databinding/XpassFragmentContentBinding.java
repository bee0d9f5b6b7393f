/*
 * Binds a content screen to its back button, check box, primary button, four labels (title,
 * subtitle, message and confirmation), a bottom bar, a nav bar and a NestedScrollView. Only the
 * ten child references are public, and the root stays private behind getRoot. bind resolves the
 * children in a fixed order and hands them to the private constructor. An instance therefore
 * exists only when every lookup succeeded.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.core.widget.NestedScrollView;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding over a CommonView root that holds fixed references to every required child,
 * resolved once by bind.
 */
public final class XpassFragmentContentBinding implements ViewBinding {
    /**
     * The root received by bind, narrowed to CommonView. It is private, so callers reach it only
     * through getRoot.
     */
    private final CommonView rootView;

    public final CommonImageButton btnBack;

    /**
     * Typed CheckBox despite the btn prefix, so the layout's view with id btnCheck must be a
     * CheckBox or a subclass.
     */
    public final CheckBox btnCheck;

    public final Button btnPrimary;

    /**
     * Field names replace the lbl prefix with a Label suffix. For example, confirmationLabel comes
     * from R.id.lblConfirmation and messageLabel from R.id.lblMessage.
     */
    public final CommonLabel confirmationLabel;

    public final CommonLabel messageLabel;

    public final CommonLabel subTitleLabel;

    public final CommonLabel titleLabel;

    /**
     * bottomView, navBarView and scrollView come from R.id.viewBottom, R.id.viewNavBar and
     * R.id.viewScroll. The word order of these names is reversed relative to their ids.
     */
    public final CommonView bottomView;

    public final CommonView navBarView;

    public final NestedScrollView scrollView;

    /**
     * Parameters arrive in the order bind looks the views up. The constructor stores them without
     * checks and relies on bind to pass only views it found.
     */
    private XpassFragmentContentBinding(CommonView rootView, CommonImageButton btnBack,
            CheckBox btnCheck, Button btnPrimary, CommonLabel confirmationLabel,
            CommonLabel messageLabel, CommonLabel subTitleLabel, CommonLabel titleLabel,
            CommonView bottomView, CommonView navBarView, NestedScrollView scrollView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCheck = btnCheck;
        this.btnPrimary = btnPrimary;
        this.confirmationLabel = confirmationLabel;
        this.messageLabel = messageLabel;
        this.subTitleLabel = subTitleLabel;
        this.titleLabel = titleLabel;
        this.bottomView = bottomView;
        this.navBarView = navBarView;
        this.scrollView = scrollView;
    }

    @Override
    public CommonView getRoot() {
        return rootView;
    }

    /**
     * Fails fast with NullPointerException when any required child is absent, so callers never
     * receive a binding with a null field; the root must also be a CommonView or the final cast
     * throws ClassCastException.
     */
    public static XpassFragmentContentBinding bind(View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Each lookup records its ID in id before searching, so a break leaves id naming exactly
        // the first missing view and later lookups never run.
        missingId: {
            id = R.id.btnBack;
            // The explicit cast applies to the result of the generic lookup. A view of another
            // class under this id throws ClassCastException before the null check is reached.
            CommonImageButton btnBack = (CommonImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCheck;
            CheckBox btnCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.btnPrimary;
            Button btnPrimary = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = R.id.lblConfirmation;
            CommonLabel confirmationLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
            if (confirmationLabel == null) {
                break missingId;
            }

            id = R.id.lblMessage;
            CommonLabel messageLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
            if (messageLabel == null) {
                break missingId;
            }

            id = R.id.lblSubTitle;
            CommonLabel subTitleLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
            if (subTitleLabel == null) {
                break missingId;
            }

            id = R.id.lblTitle;
            CommonLabel titleLabel = (CommonLabel) ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }

            // For example, if viewBottom is absent, id becomes R.id.viewBottom and the break skips
            // viewNavBar and viewScroll. The exception message then ends with the viewBottom
            // resource name.
            id = R.id.viewBottom;
            CommonView bottomView = (CommonView) ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.viewNavBar;
            CommonView navBarView = (CommonView) ViewBindings.findChildViewById(rootView, id);
            if (navBarView == null) {
                break missingId;
            }

            id = R.id.viewScroll;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // All ten children are non-null here, because every null result already broke out of
            // the block.
            return new XpassFragmentContentBinding((CommonView) rootView, btnBack, btnCheck,
                    btnPrimary, confirmationLabel, messageLabel, subTitleLabel, titleLabel,
                    bottomView, navBarView, scrollView);
        }
        // Resolving the resource name only happens on failure, keeping the successful path free of
        // resource lookups.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException even though nothing was dereferenced. Code that
        // catches it must expect this message format rather than a null access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
