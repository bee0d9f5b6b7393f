/*
 * Wraps a frame with one button and four text views, all of which a subclass fills from a single
 * DialogConfig passed to setPlan. getPlan only returns the stored field, so it reflects whatever
 * the subclass last kept there.
 */
package com.cyvator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import dialog.DialogConfig;

/**
 * Base binding for a frame holding a button and four text views, fed from one dialog config object
 * through setPlan.
 */
public abstract class ItemGoOnboardingBinding extends ViewDataBinding {

    public final FrameLayout buttonContainer;

    public final Button actionButton;

    public final TextView titleText;

    public final TextView bodyText;

    /**
     * Declared among the view fields but not set by the constructor. It starts null, and only a
     * subclass can change it.
     */
    protected DialogConfig mPlan;

    public final TextView primaryAction;

    public final TextView subscriptionAction;

    protected ItemGoOnboardingBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    FrameLayout buttonContainer,
    Button actionButton,
    TextView titleText,
    TextView bodyText,
    TextView primaryAction,
    TextView subscriptionAction) {

        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.primaryAction = primaryAction;
        this.subscriptionAction = subscriptionAction;
    }

    public abstract void setPlan(DialogConfig plan);

  public DialogConfig getPlan() {
    return mPlan;
  }
}
