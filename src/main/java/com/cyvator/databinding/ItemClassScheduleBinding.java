/*
 * Declares the abstract data-binding base for a class schedule row. It exposes its barriers,
 * button, container, icons, frame, layouts and many text views as final fields set once by the
 * constructor. It also keeps a BookingButtonViewModel and enabled and visible flags as protected
 * fields, set only by a subclass through abstract setters and with no getters here.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import booking.viewmodel.BookingButtonViewModel;

/**
 * Base binding for a profile row laid out in a constraint layout, with start and end barriers, an
 * action button, icons and several text views. The constructor assigns each view to the field of
 * the same name; the parameter order differs from the field order, so callers must pass views in
 * the parameter order. Subclasses apply the view model, enabled and visible values.
 */
public abstract class ItemClassScheduleBinding extends ViewDataBinding {

    public final Barrier barrierEnd;

    public final Barrier barrierStart;

    public final Button button;

    public final TextView titleText;

    /**
     * Holds the BookingButtonViewModel passed to setProfile, despite the field's name; it is null
     * until then.
     */
    protected BookingButtonViewModel mProfile;

    public final ConstraintLayout container;

    public final View visibilityButton;

    public final TextView subtitleText;

    public final TextView messageText;

    public final FrameLayout badgeFrame;

    /**
     * Both this flag and mVisible are primitives, so they read false until their setters run.
     */
    protected boolean mEnabled;

    protected boolean mVisible;

    public final View separator;

    public final ImageView iconImage;

    public final TextView infoText;

    public final LinearLayout footerLayout;

    public final ImageView leftIcon;

    public final ImageView actionIcon;

    public final TextView spotsRemainingText;

    public final TextView descriptionText;

    public final TextView waitlistCountText;

    public final TextView secondaryInfoText;

    public final TextView noticeText;

    /**
     * Nine of the parameters are TextView, so a misordered call compiles without error; each
     * argument is assigned to the field of matching name.
     */
    protected ItemClassScheduleBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    Barrier barrierEnd,
    Barrier barrierStart,
    Button button,
    TextView titleText,
    ConstraintLayout container,
    View visibilityButton,
    TextView subtitleText,
    TextView messageText,
    FrameLayout badgeFrame,
    View separator,
    ImageView iconImage,
    TextView infoText,
    LinearLayout footerLayout,
    ImageView leftIcon,
    ImageView actionIcon,
    TextView spotsRemainingText,
    TextView descriptionText,
    TextView waitlistCountText,
    TextView secondaryInfoText,
    TextView noticeText) {

        // The parent constructor must run before any of the twenty final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierEnd = barrierEnd;
        this.barrierStart = barrierStart;
        this.button = button;
        this.titleText = titleText;
        this.container = container;
        this.visibilityButton = visibilityButton;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.badgeFrame = badgeFrame;
        this.separator = separator;
        this.iconImage = iconImage;
        this.infoText = infoText;
        this.footerLayout = footerLayout;
        this.leftIcon = leftIcon;
        this.actionIcon = actionIcon;
        this.spotsRemainingText = spotsRemainingText;
        this.descriptionText = descriptionText;
        this.waitlistCountText = waitlistCountText;
        this.secondaryInfoText = secondaryInfoText;
        this.noticeText = noticeText;
    }

    /**
     * No nullability annotation is present, so a subclass receiving null must handle it itself.
     */
    public abstract void setProfile(BookingButtonViewModel profile);

    public abstract void setEnabled(boolean enabled);

    public abstract void setVisible(boolean visible);
}
