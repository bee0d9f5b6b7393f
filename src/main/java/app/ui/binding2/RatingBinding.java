/*
 * Abstract binding base for a rating row that holds the rating bar, its label and a review count
 * view. It also keeps the ReviewModel that a subclass stores through setReview and writes into
 * those views.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.ReviewModel;

public abstract class RatingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.widget.TextView ratingLabel;
    @NonNull
    public final android.widget.TextView reviewCount;

    /**
     * Filled by the subclass's setReview, despite the different name.
     */
    @Nullable
    protected ReviewModel model;

    public abstract void setReview(@Nullable ReviewModel review);

    protected RatingBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , android.widget.RatingBar ratingBar, android.widget.TextView ratingLabel
            , android.widget.TextView reviewCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
        this.ratingLabel = ratingLabel;
        this.reviewCount = reviewCount;
    }

}
