/*
 * Binds a studio card: an icon loaded from a URL, title and subtitle text, a register line, and an
 * action button whose label, tint and enabled state follow the bound values. The card views live
 * in the superclass, built from mapped slots, and only registerText is held here. Setters store a
 * value, OR in a bit and request a rebind. executeBindings takes a snapshot of the bits, clears
 * them, and applies each value whose mask matches, using the image and app adapters from the
 * binding component. invalidateAll sets bit 0x80, which is in every mask, so it refreshes
 * everything.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;

import app.ui.binding.ImageLoader;
import app.ui.binding.VisibilityUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StudioItemBinding extends CardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView registerText;

    // Dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public StudioItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are six slots: slot 2 becomes registerText and the rest go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StudioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ImageView) bindings[1]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        // executeBindings fetches both the image adapters and the app adapters from
        // mBindingComponent, so it must be present.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.actionButton.setTag(null);
        this.registerText = (TextView) bindings[2];
        this.registerText.setTag(null);
        this.icon.setTag(null);
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
        }
    }

    @Override
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            // Bit 0x20 feeds mask 0xa0, which sets the button tint.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x10 feeds mask 0x90, which sets the visibility of registerText.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x2 feeds mask 0x82, which sets whether the button is enabled.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(String PrimaryText) {
        this.mPrimaryText = PrimaryText;
        synchronized(this) {
            // Bit 0x4 feeds mask 0x84, which reloads the icon from primaryText.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(String SecondaryText) {
        this.mSecondaryText = SecondaryText;
        synchronized(this) {
            // Bit 0x40 feeds mask 0xc0, which sets the text of titleText.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Bit 0x8 feeds mask 0x88, which sets the text of subtitleText.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x81, which sets the button label.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // visible
        boolean visible = mVisible;
        // enabled
        boolean enabled = mEnabled;
        // primaryText
        String primaryText = mPrimaryText;
        // label
        String label = mLabel;
        // selected
        boolean selected = mSelected;
        // count
        int count = mCount;
        // secondaryText
        String secondaryText = mSecondaryText;
        // visible ? @string/sign_in : @string/studio_selection_not_registered_button_text
        String visibleStringSignInStringStudioSelectionNotRegisteredButtonText = null;

        // Example: setVisible(true) sets 0x1, and 0x1 & 0x81 is non-zero, so the label comes from
        // R.string.sign_in. With false it uses the not-registered button text.
        if ((dirtyFlags & 0x81L) != 0) {
            if (visible) {
                    dirtyFlags |= 0x200L;
            } else {
                    dirtyFlags |= 0x100L;
            }

                // read visible ? @string/sign_in : @string/studio_selection_not_registered_button_text
                visibleStringSignInStringStudioSelectionNotRegisteredButtonText = ((visible) ? (actionButton.getResources().getString(R.string.sign_in)) : (actionButton.getResources().getString(R.string.studio_selection_not_registered_button_text)));
        }

        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, visibleStringSignInStringStudioSelectionNotRegisteredButtonText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // The count is passed unchanged to the app adapter as its tint argument.
            this.mBindingComponent.getAppBindingAdapters().setButtonTint(this.actionButton, count);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.actionButton.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.registerText.setVisibility(VisibilityUtils.visibleOrGone(selected));
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // primaryText is passed as the URL and studio_placeholder as the drawable argument,
            // while every other argument is fixed.
            this.mBindingComponent.getImageBindingAdapters().loadUrl(this.icon, primaryText, null, 0, R.drawable.studio_placeholder, null, 0.0f, 0.0f, false, true, false, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, secondaryText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, label);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 alone reaches every branch below.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
