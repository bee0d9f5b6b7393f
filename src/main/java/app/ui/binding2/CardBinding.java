/*
 * Declares the typed base for a card layout binding. It holds final references to the button,
 * icon, card and two text views passed in at construction. It also holds protected fields for the
 * bound values, which concrete subclasses store through the abstract setters.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding extends ViewDataBinding {

    protected boolean mSelected;

    public final Button actionButton;

    protected String mPrimaryText;

    public final ImageView icon;

    public final MaterialCardView card;

    protected String mSecondaryText;

    public final TextView titleText;

    protected int mCount;

    protected String mLabel;

    public final TextView subtitleText;

    protected boolean mEnabled;

    protected boolean mVisible;

    /**
     * The superclass call must come first. Each view argument is stored once and never reassigned,
     * so callers can read the public view fields directly once construction returns.
     */
    protected CardBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    Button actionButton,
    ImageView icon,
    MaterialCardView card,
    TextView titleText,
    TextView subtitleText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setCount(int count);

    public abstract void setSelected(boolean selected);

    public abstract void setEnabled(boolean enabled);

    public abstract void setPrimaryText(String primaryText);

    public abstract void setSecondaryText(String secondaryText);

    public abstract void setLabel(String label);

    public abstract void setVisible(boolean visible);
}
