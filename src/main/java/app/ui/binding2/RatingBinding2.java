/*
 * Binds a rating card to one ReviewModel: the rating bar gets the model's rating, ratingLabel the
 * customer name and reviewCount the review text. setReview raises bit 1 and requests a rebind.
 * executeBindings reads the model once per pass and writes all three views when bit 1 or the
 * full-refresh bit 2 is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RatingBinding2 extends RatingBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout ratingContainer;
    private long dirtyFlags = -1L;

    public RatingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root container at 0, then the rating bar and two text views at 1 to 3,
        // all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setReview(app.home.ReviewModel review) {
        // The model is kept in the inherited model field, which executeBindings reads.
        this.model = review;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    private RatingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RatingBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        this.ratingContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.ratingContainer.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingLabel.setTag(null);
        this.reviewCount.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float reviewRatingValue = 0.0f;
        app.home.ReviewModel review = this.model;
        java.lang.String reviewRating = null;
        java.lang.String reviewCustomerName = null;

        // With a null model the defaults stay: rating 0.0f and null for both strings, so the views
        // are reset instead of keeping the previous review.
        if ((dirtyFlags & 0x3L) != 0 && review != null) {
                // read review.customerName
                reviewCustomerName = review.getCustomerName();
                // read review.rating
                reviewRatingValue = review.getRating();
                // read review.review
                reviewRating = review.getReview();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one mask because they depend on the same model.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, reviewRatingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingLabel, reviewCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewCount, reviewRating);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies the 0x3 mask, so the first pass writes the views even before
            // any model is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
