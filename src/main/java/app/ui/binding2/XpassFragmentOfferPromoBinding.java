/*
 * View binding for an offer screen rooted at a CommonView. It exposes a guideline, close and login
 * buttons, a redeem Button, a logo, four labels, a ConstraintLayout container and a nav bar view.
 * bind searches for eleven child IDs in a fixed order, stops at the first one not found and throws
 * a NullPointerException that names it; when all are found it hands them to the private
 * constructor. The constructor only stores references, and getRoot returns the view passed to
 * bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

/**
 * Type-safe view binding for the redeem offer layout.
 */
public final class XpassFragmentOfferPromoBinding implements ViewBinding {

    /** Root view for this layout. */
    private final CommonView root;

    /** The view for 'bottomGuideline' in this layout. */
    @NonNull
    public final Guideline bottomGuideline;

    /** The view for 'btnClose' in this layout. */
    @NonNull
    public final CommonImageButton btnClose;

    /** The view for 'btnLogin' in this layout. */
    @NonNull
    public final CommonButton btnLogin;

    /** The view for 'btnRedeemOffer' in this layout. */
    @NonNull
    public final Button btnRedeemOffer;

    /** The view for 'imgAppLogo' in this layout. */
    @NonNull
    public final CommonImageView imgAppLogo;

    /** The view for 'lblDescription' in this layout. */
    @NonNull
    public final CommonLabel lblDescription;

    /** The view for 'lblFooter' in this layout. */
    @NonNull
    public final CommonLabel lblFooter;

    /** The view for 'lblPlanName' in this layout. */
    @NonNull
    public final CommonLabel lblPlanName;

    /** The view for 'lblTitleHeader' in this layout. */
    @NonNull
    public final CommonLabel lblTitleHeader;

    /** The view for 'offerContainer' in this layout. */
    @NonNull
    public final ConstraintLayout offerContainer;

    /** The view for 'viewNavBar' in this layout. */
    @NonNull
    public final CommonView viewNavBar;

    /** Creates a new binding from the given views. */
    private XpassFragmentOfferPromoBinding(
        @NonNull CommonView root,
        @NonNull Guideline bottomGuideline,
        @NonNull CommonImageButton btnClose,
        @NonNull CommonButton btnLogin,
        @NonNull Button btnRedeemOffer,
        @NonNull CommonImageView imgAppLogo,
        @NonNull CommonLabel lblDescription,
        @NonNull CommonLabel lblFooter,
        @NonNull CommonLabel lblPlanName,
        @NonNull CommonLabel lblTitleHeader,
        @NonNull ConstraintLayout offerContainer,
        @NonNull CommonView viewNavBar
    ) {
        // Nothing is checked here. The @NonNull fields rely on bind, the only caller in this
        // class, having already rejected every null.
        this.root = root;
        this.bottomGuideline = bottomGuideline;
        this.btnClose = btnClose;
        this.btnLogin = btnLogin;
        this.btnRedeemOffer = btnRedeemOffer;
        this.imgAppLogo = imgAppLogo;
        this.lblDescription = lblDescription;
        this.lblFooter = lblFooter;
        this.lblPlanName = lblPlanName;
        this.lblTitleHeader = lblTitleHeader;
        this.offerContainer = offerContainer;
        this.viewNavBar = viewNavBar;
    }

    @Override
    @NonNull
    public CommonView getRoot() {
        // This is the same object bind received, already cast to CommonView.
        return root;
    }

    /**
     * Example: a layout lacking lblFooter passes the first six lookups and breaks with id set to
     * R.id.lblFooter. lblPlanName, lblTitleHeader, offerContainer and viewNavBar are then never
     * searched.
     */
    @NonNull
    public static XpassFragmentOfferPromoBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so that after a failed lookup it names the view that was
        // not found.
        int id;
        // Each lookup breaks out of this block on the first missing view, so the views after it
        // are never searched and the throw below reports only that first ID.
        missingId: {
            // The guideline is looked up like any other child, so the layout must give it this ID
            // or bind fails.
            id = R.id.bottomGuideline;
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
            // findChildViewById returns null for a root that is not a ViewGroup, so such a root
            // always fails here on the first ID.
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.btnClose;
            // Each typed local carries an implicit cast from the generic lookup. A view of another
            // class under this ID throws ClassCastException rather than taking the missing-view
            // path.
            CommonImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            CommonButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnRedeemOffer;
            // This is a plain Button rather than a CommonButton, so the layout must declare that
            // widget type for this ID.
            Button btnRedeemOffer = ViewBindings.findChildViewById(rootView, id);
            if (btnRedeemOffer == null) {
                break missingId;
            }

            id = R.id.imgAppLogo;
            CommonImageView imgAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgAppLogo == null) {
                break missingId;
            }

            id = R.id.lblDescription;
            CommonLabel lblDescription = ViewBindings.findChildViewById(rootView, id);
            if (lblDescription == null) {
                break missingId;
            }

            id = R.id.lblFooter;
            CommonLabel lblFooter = ViewBindings.findChildViewById(rootView, id);
            if (lblFooter == null) {
                break missingId;
            }

            id = R.id.lblPlanName;
            CommonLabel lblPlanName = ViewBindings.findChildViewById(rootView, id);
            if (lblPlanName == null) {
                break missingId;
            }

            id = R.id.lblTitleHeader;
            CommonLabel lblTitleHeader = ViewBindings.findChildViewById(rootView, id);
            if (lblTitleHeader == null) {
                break missingId;
            }

            id = R.id.offerContainer;
            // The container type must be ConstraintLayout exactly or a subclass of it, because the
            // inferred cast to that class happens at this assignment.
            ConstraintLayout offerContainer = ViewBindings.findChildViewById(rootView, id);
            if (offerContainer == null) {
                break missingId;
            }

            id = R.id.viewNavBar;
            CommonView viewNavBar = ViewBindings.findChildViewById(rootView, id);
            if (viewNavBar == null) {
                break missingId;
            }

            // Reached only when every required child was found. The root is cast without a check,
            // so a root that is not a CommonView throws ClassCastException here.
            return new XpassFragmentOfferPromoBinding((CommonView) rootView, bottomGuideline, btnClose, btnLogin,
                    btnRedeemOffer, imgAppLogo, lblDescription, lblFooter, lblPlanName, lblTitleHeader,
                    offerContainer, viewNavBar);
        }
        // getResourceName throws if the ID is not a resource in this package, so the reported name
        // comes from the resource table.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child fails at bind time rather than leaving a null field behind a @NonNull
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
