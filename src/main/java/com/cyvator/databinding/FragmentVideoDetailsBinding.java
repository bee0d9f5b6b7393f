/*
 * Declares the abstract data-binding base for a video details screen. It exposes a bookmark
 * checkbox, a locked overlay, several text views, a duration image and two plain views as final
 * fields set once by the constructor. Two nullable variables, a PlayerCallbacks handler and a
 * VideoDetailsState, sit in protected fields. A subclass fills them through the abstract setters.
 * getHandler reads mClassState and getBooking reads mBookingState, so a subclass's setters must
 * write those fields for the getters to reflect them.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.factory.video.PlayerCallbacks;
import app.factory.video.VideoDetailsState;

/**
 * Base for a booking row with a checkbox, several text views, an image and two plain views.
 */
public abstract class FragmentVideoDetailsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CheckBox bookmarkCheckBox;
    @NonNull
    public final LinearLayout lockedOverlay;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView instructorView;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView ratingView;
    /**
     * Typed only as View, with no more specific widget type; view and view1 are separate fields
     * filled from separate constructor arguments.
     */
    @NonNull
    public final View view;
    @NonNull
    public final TextView bannerTextView;
    @NonNull
    public final TextView bannerMessageView;
    @NonNull
    public final ImageView durationImage;
    @NonNull
    public final View view1;
    @NonNull
    public final TextView videoTitleView;
    // variables
    @Nullable
    protected PlayerCallbacks mClassState;
    /**
     * Backs getBooking; a nullable VideoDetailsState, so anything reading it must allow for null.
     */
    @Nullable
    protected VideoDetailsState mBookingState;

    /**
     * Eight same-typed TextView arguments make ordering mistakes silent; keep them matching the
     * generated subclass.
     */
    protected FragmentVideoDetailsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull CheckBox bookmarkCheckBox
        , @NonNull LinearLayout lockedOverlay
        , @NonNull TextView descriptionView
        , @NonNull TextView instructorView
        , @NonNull TextView actionView
        , @NonNull TextView titleView
        , @NonNull TextView ratingView
        , @NonNull View view
        , @NonNull TextView bannerTextView
        , @NonNull TextView bannerMessageView
        , @NonNull ImageView durationImage
        , @NonNull View view1
        , @NonNull TextView videoTitleView
    ) {
        // The parent constructor runs before any field assignment, as Java requires, and receives
        // the root view and the local field count.
        super(bindingComponent, root, localFieldCount);
        this.bookmarkCheckBox = bookmarkCheckBox;
        this.lockedOverlay = lockedOverlay;
        this.descriptionView = descriptionView;
        this.instructorView = instructorView;
        this.actionView = actionView;
        this.titleView = titleView;
        this.ratingView = ratingView;
        this.view = view;
        this.bannerTextView = bannerTextView;
        this.bannerMessageView = bannerMessageView;
        this.durationImage = durationImage;
        this.view1 = view1;
        this.videoTitleView = videoTitleView;
    }

    /**
     * Returns whatever was last stored by the subclass's setBooking, or null before that.
     */
    @Nullable public VideoDetailsState getBooking() { return mBookingState; }

    /**
     * The parameter is named ClassState but the value is exposed as the handler through
     * getHandler, which returns mClassState.
     */
    public abstract void setHandler(@Nullable PlayerCallbacks ClassState);
    /**
     * Null is accepted, and getBooking then returns null.
     */
    public abstract void setBooking(@Nullable VideoDetailsState Booking);

    @Nullable
    public PlayerCallbacks getHandler() {
        return mClassState;
    }
}
