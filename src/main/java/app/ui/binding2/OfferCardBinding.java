/*
 * Abstract binding for an offer card that keeps references to its views along with title, subtitle
 * and price fields for subclasses. After ViewDataBinding is set up, the constructor stores each
 * view it is given in a public final field. Subclasses supply the three setters.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class OfferCardBinding extends ViewDataBinding {

    // Properties set by subclasses and used by overrides
    protected String mTitle;
    protected String mSubtitle;
    protected String mPrice;

    // UI components
    public final FrameLayout adViewContainer;
    public final Button mActionButton;
    public final MaterialCardView homePromoCard;
    public final ImageView mImageView;
    public final ConstraintLayout promoCardContainer;
    public final TextView mTitleView;
    public final TextView mSubtitleView;

    /**
     * The views arrive already resolved from the caller and are stored as given, with no null
     * checks here.
     */
    protected OfferCardBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, Button actionButton, MaterialCardView cardView, ImageView imageView, ConstraintLayout contentLayout, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);

        adViewContainer = container;
        mActionButton = actionButton;
        homePromoCard = cardView;
        mImageView = imageView;
        promoCardContainer = contentLayout;
        mTitleView = titleView;
        mSubtitleView = subtitleView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    /**
     * Takes the value named price even though the method is named setHeading; mPrice is the field
     * of matching type.
     */
    public abstract void setHeading(String price);

}
