/*
 * Base binding for a purchase history row. Five final text views are captured once in the
 * constructor, and three nullable bindable inputs (a PurchaseHistoryDto, a title and an
 * ErrorMessage) sit in protected fields that only subclasses can write. Callers supply the inputs
 * through the abstract setters, and the subclass decides which inputs feed which of the five
 * views. No getters are declared, so callers cannot read the inputs back through this type.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.purchases.PurchaseHistoryDto;
import app.image.ErrorMessage;

/**
 * Binding base for a schedule row with time, date, location, price and status text views;
 * instructor, status message and title are the bound inputs.
 */
public abstract class ItemPurchaseHistoryBinding extends ViewDataBinding {
    /**
     * Marked Bindable, so data binding generates a property id for it; the abstract setter is the
     * only public way to change it.
     */
    @Nullable
    @Bindable
    protected PurchaseHistoryDto instructor;
    @NonNull
    public final TextView locationView;

    @NonNull
    public final TextView priceView;

    @Nullable
    @Bindable
    protected ErrorMessage statusMessage;

    @NonNull
    public final TextView timeView;
    @Nullable
    @Bindable
    protected String title;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView statusView;

    /**
     * The parameters come in layout order, not field order; swapping two TextView arguments
     * compiles but shows text in the wrong place.
     */
    protected ItemPurchaseHistoryBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final TextView timeView, final TextView dateView, final TextView locationView, final TextView priceView,
            final TextView statusView) {
        // The super call hands the root view and the count of observed local fields to
        // ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.timeView = timeView;
        this.dateView = dateView;
        this.locationView = locationView;
        this.priceView = priceView;
        this.statusView = statusView;
    }

    /**
     * Null is permitted for every setter here, so the subclass must render an empty state for a
     * missing instructor or studio.
     */
    public abstract void setInstructor(@Nullable final PurchaseHistoryDto instructor);

    public abstract void setTitle(@Nullable final String title);

    public abstract void setStatusMessage(@Nullable final ErrorMessage statusMessage);
}
