/*
 * Binds the carousel layout by looking up nine required children in a fixed order inside a labeled
 * block; the first absent one ends the search and is reported by resource name. When all are
 * found, the root is cast to CommonView and every view goes to the private constructor, which
 * stores them in final public fields. Afterwards callers read the pager, page indicator and
 * buttons straight from those fields.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonView;

/**
 * Type-safe view binding for the carousel layout.
 */
public final class XpassFragmentOnboardingBinding implements ViewBinding {

    /** Root view for this layout. */
    private final CommonView root;

    /** The view for 'btnClose' in this layout. */
    @NonNull
    public final CommonButton btnClose;

    /** The view for 'btnLogin' in this layout. */
    @NonNull
    public final CommonButton btnLogin;

    /** The view for 'btnPagerNext' in this layout. */
    @NonNull
    public final Button btnPagerNext;

    /** The view for 'carousel' in this layout. */
    @NonNull
    public final ViewPager2 carousel;

    /** The view for 'guideline' in this layout. */
    @NonNull
    public final Guideline guideline;

    /** The view for 'imgAppLogo' in this layout. */
    @NonNull
    public final CommonImageView imgAppLogo;

    /** The view for 'tlPageControl' in this layout. */
    @NonNull
    public final TabLayout tlPageControl;

    /** The view for 'viewNavBar' in this layout. */
    @NonNull
    public final CommonView viewNavBar;

    /** The view for 'viewTop' in this layout. */
    @NonNull
    public final CommonView viewTop;

    /** Creates a new binding from the given views. */
    private XpassFragmentOnboardingBinding(
        @NonNull CommonView root,
        @NonNull CommonButton btnClose,
        @NonNull CommonButton btnLogin,
        @NonNull Button btnPagerNext,
        @NonNull ViewPager2 carousel,
        @NonNull Guideline guideline,
        @NonNull CommonImageView imgAppLogo,
        @NonNull TabLayout tlPageControl,
        @NonNull CommonView viewNavBar,
        @NonNull CommonView viewTop
    ) {
        // bind has already checked every argument for null, so these assignments keep the @NonNull
        // promise of the fields.
        this.root = root;
        this.btnClose = btnClose;
        this.btnLogin = btnLogin;
        this.btnPagerNext = btnPagerNext;
        this.carousel = carousel;
        this.guideline = guideline;
        this.imgAppLogo = imgAppLogo;
        this.tlPageControl = tlPageControl;
        this.viewNavBar = viewNavBar;
        this.viewTop = viewTop;
    }

    /**
     * Returns the root that bind received, with its type narrowed to CommonView.
     */
    @Override
    @NonNull
    public CommonView getRoot() {
        return root;
    }

    /**
     * Example: if btnClose, btnLogin and btnPagerNext exist but carousel does not, id stops at
     * R.id.carousel and the guideline, logo, tab and view lookups never run.
     */
    @NonNull
    public static XpassFragmentOnboardingBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so a failure can name the missing view.
        int id;
        // Breaking out of this block on the first missing child skips the later lookups and goes
        // to the throw below.
        missingId: {
            id = R.id.btnClose;
            // The assignment types the generic result, so a view of another class with this id
            // throws ClassCastException instead of the missing-view error.
            CommonButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            CommonButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnPagerNext;
            // This is a plain Button while the close and login buttons are CommonButtons, so each
            // ID must match its declared type.
            Button btnPagerNext = ViewBindings.findChildViewById(rootView, id);
            if (btnPagerNext == null) {
                break missingId;
            }

            id = R.id.carousel;
            // The pager and the tab layout are looked up separately, so a caller must link them
            // after bind.
            ViewPager2 carousel = ViewBindings.findChildViewById(rootView, id);
            if (carousel == null) {
                break missingId;
            }

            id = R.id.guideline;
            // The guideline is required even though it only positions other views, so a layout
            // without it fails here.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imgAppLogo;
            CommonImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgAppLogo == null) {
                break missingId;
            }

            id = R.id.tlPageControl;
            // Only the presence of the TabLayout is checked; nothing is attached to it here.
            TabLayout tlPageControl = ViewBindings.findChildViewById(rootView, id);
            if (tlPageControl == null) {
                break missingId;
            }

            id = R.id.viewNavBar;
            CommonView viewNavBar = ViewBindings.findChildViewById(rootView, id);
            if (viewNavBar == null) {
                break missingId;
            }

            id = R.id.viewTop;
            CommonView viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Reached only when all nine children were found. The root is cast to CommonView
            // without a check.
            return new XpassFragmentOnboardingBinding((CommonView) rootView, btnClose, btnLogin, btnPagerNext,
                    carousel, guideline, imgAppLogo, tlPageControl, viewNavBar, viewTop);
        }
        // getResourceName turns the failed ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, so bind never hands back a
        // binding with empty fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
