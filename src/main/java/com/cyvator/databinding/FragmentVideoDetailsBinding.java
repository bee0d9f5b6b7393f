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
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final View view;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View view1;
    @NonNull
    public final TextView textView7;
    // variables
    @Nullable
    protected PlayerCallbacks mClassState;
    @Nullable
    protected VideoDetailsState mBookingState;

    /**
     * Eight same-typed TextView arguments make ordering mistakes silent; keep them matching the
     * generated subclass.
     */
    protected FragmentVideoDetailsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull CheckBox checkBox
        , @NonNull LinearLayout linearLayout
        , @NonNull TextView textView
        , @NonNull TextView textView1
        , @NonNull TextView textView2
        , @NonNull TextView textView3
        , @NonNull TextView textView4
        , @NonNull View view
        , @NonNull TextView textView5
        , @NonNull TextView textView6
        , @NonNull ImageView imageView
        , @NonNull View view1
        , @NonNull TextView textView7
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.view = view;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.imageView = imageView;
        this.view1 = view1;
        this.textView7 = textView7;
    }

    /**
     * Returns whatever was last stored by the subclass's setBooking, or null before that.
     */
    @Nullable public VideoDetailsState getBooking() { return mBookingState; }

    public abstract void setClassState(@Nullable PlayerCallbacks ClassState);
    public abstract void setBooking(@Nullable VideoDetailsState Booking);
}
