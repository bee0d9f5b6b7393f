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

    public final FrameLayout container;

    public final Button actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    protected DialogConfig mPlan;

    public final TextView valueText;

    public final TextView footerText;

    protected ItemGoOnboardingBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    FrameLayout container,
    Button actionButton,
    TextView titleText,
    TextView subtitleText,
    TextView valueText,
    TextView footerText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    public abstract void setPlan(DialogConfig plan);

  public DialogConfig getPlan() {
    return mPlan;
  }
}
