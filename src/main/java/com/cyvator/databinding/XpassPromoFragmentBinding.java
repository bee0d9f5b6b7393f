/*
 * Binds the promo offer dialog layout. bind finds six required children of the inflated root by id
 * and hands them, with the root, to a private constructor that stores them in final fields under
 * different names. The lookups are nested, each running only after the previous one found its
 * view, and any miss ends in an exception naming the absent id. Callers reach the root through
 * getRoot and the children through the public fields.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myperformanceiq.yogasix.R;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

/**
 * Holds direct references to the dialog's child views, looked up once by bind; every field is
 * non-null after construction.
 */
public final class XpassPromoFragmentBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; unlike the plans binding it has no public field of
     * its own.
     */
    private final CommonView rootView;

    public final CommonImageView closeButton;

    public final CommonLabel maybeLaterLabel;

    public final Button redeemButton;

    public final CommonLabel headerLabel;

    public final CardView offerCard;

    public final CommonView topView;

    /**
     * Parameters carry the layout ids' names while the fields use other ones: btnClose becomes
     * closeButton, btnMaybeLater becomes maybeLaterLabel, btnRedeemOffer becomes redeemButton,
     * lblOfferHeader becomes headerLabel and viewTop becomes topView.
     */
    private XpassPromoFragmentBinding(CommonView view, CommonImageView btnClose,
            CommonLabel btnMaybeLater, Button btnRedeemOffer, CommonLabel lblOfferHeader,
            CardView offerCard, CommonView viewTop) {
        this.rootView = view;
        this.closeButton = btnClose;
        this.maybeLaterLabel = btnMaybeLater;
        this.redeemButton = btnRedeemOffer;
        this.headerLabel = lblOfferHeader;
        this.offerCard = offerCard;
        this.topView = viewTop;
    }

    @Override
    public CommonView getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child in a fixed order and fails on the first one absent, so the
     * error names only that one.
     */
    public static XpassPromoFragmentBinding bind(View view) {
        // Always holds the ID of the last lookup tried, which is the missing one when the labelled
        // block is left.
        int id;
        missingId: {
            id = R.id.btnClose;
            // No explicit cast: the generic lookup returns the variable's type, so a view with
            // this id of another type still throws ClassCastException at this assignment.
            CommonImageView btnClose = ViewBindings.findChildViewById(view, id);
            if (btnClose != null) {
                id = R.id.btnMaybeLater;
                CommonLabel btnMaybeLater = ViewBindings.findChildViewById(view, id);
                if (btnMaybeLater != null) {
                    id = R.id.btnRedeemOffer;
                    Button btnRedeemOffer = ViewBindings.findChildViewById(view, id);
                    if (btnRedeemOffer != null) {
                        id = R.id.lblOfferHeader;
                        CommonLabel lblOfferHeader = ViewBindings.findChildViewById(view, id);
                        if (lblOfferHeader != null) {
                            id = R.id.offerCard;
                            CardView offerCard = ViewBindings.findChildViewById(view, id);
                            if (offerCard != null) {
                                id = R.id.viewTop;
                                CommonView viewTop = ViewBindings.findChildViewById(view, id);
                                // viewTop is the last lookup, so bind returns only once all six
                                // children have been found.
                                if (viewTop != null) {
                                    // The root is cast unchecked, so bind throws
                                    // ClassCastException if the layout root is not a CommonView.
                                    return new XpassPromoFragmentBinding((CommonView) view, btnClose,
                                            btnMaybeLater, btnRedeemOffer, lblOfferHeader, offerCard,
                                            viewTop);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; every success returns from inside the
            // nested checks.
            break missingId;
        }
        // getResourceName gives a readable "package:type/name" string for the failing ID in the
        // exception text.
        String missingId = view.getResources().getResourceName(id);
        // A missing child always surfaces here as NullPointerException, never as a null field read
        // later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
