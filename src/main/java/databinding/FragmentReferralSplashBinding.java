/*
 * Holds the views of a small dialog-style layout with a title, an icon and two buttons in a
 * constraint layout, and declares setters for a DialogCallback model and two Boolean values.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callbacks.DialogCallback;

/**
 * A dialog binding with two buttons whose visibility is driven by the two Boolean variables.
 */
public abstract class FragmentReferralSplashBinding extends ViewDataBinding {

    public final TextView titleText;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final ImageView iconImage;

    public final ConstraintLayout rootLayout;

    /**
     * Returned unchanged by getModel; null until setModel stores it in a subclass.
     */
    protected DialogCallback model;

    /**
     * These are boxed Booleans, so null is a possible value that is separate from false.
     */
    protected Boolean firstVisible;

    protected Boolean secondVisible;

    protected FragmentReferralSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView titleText, Button primaryButton, Button secondaryButton,
                                  ImageView iconImage, ConstraintLayout rootLayout) {
        // Views are stored in final fields in the order received; the two Button parameters share
        // a type, so passing them in the wrong order would compile and swap primary and secondary.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
    }

    /**
     * Concrete subclasses decide how the model reaches the views; this class only declares the
     * setter.
     */
    public abstract void setModel(DialogCallback model);

  public DialogCallback getModel() {
    return model;
  }

    public abstract void setFirstVisible(Boolean firstVisible);

  public Boolean getFirstVisible() {
    return secondVisible;
  }

    public abstract void setReferral(Boolean referral);

    public Boolean getReferral() {
        return firstVisible;
    }
}
