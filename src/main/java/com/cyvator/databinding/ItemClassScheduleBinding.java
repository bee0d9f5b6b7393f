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

    public final Button actionButton;

    public final TextView titleText;

    protected BookingButtonViewModel mProfile;

    public final ConstraintLayout container;

    public final View divider;

    public final TextView subtitleText;

    public final TextView statusText;

    public final FrameLayout badgeFrame;

    protected boolean mEnabled;

    protected boolean mVisible;

    public final View separator;

    public final ImageView iconImage;

    public final TextView labelText;

    public final LinearLayout buttonRow;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView valueText;

    public final TextView detailText;

    public final TextView extraText;

    public final TextView footerText;

    public final TextView noteText;

    protected ItemClassScheduleBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    Barrier barrierEnd,
    Barrier barrierStart,
    Button actionButton,
    TextView titleText,
    ConstraintLayout container,
    View divider,
    TextView subtitleText,
    TextView statusText,
    FrameLayout badgeFrame,
    View separator,
    ImageView iconImage,
    TextView labelText,
    LinearLayout buttonRow,
    ImageView leftIcon,
    ImageView rightIcon,
    TextView valueText,
    TextView detailText,
    TextView extraText,
    TextView footerText,
    TextView noteText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.barrierEnd = barrierEnd;
        this.barrierStart = barrierStart;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.container = container;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.badgeFrame = badgeFrame;
        this.separator = separator;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.buttonRow = buttonRow;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.valueText = valueText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.footerText = footerText;
        this.noteText = noteText;
    }

    public abstract void setProfile(BookingButtonViewModel profile);

    public abstract void setEnabled(boolean enabled);

    public abstract void setVisible(boolean visible);
}
