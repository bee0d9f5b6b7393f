/*
 * Binds a dialog layout of a title, subtitle, detail text and action button to string, boolean and
 * listener variables. Each typed setter stores its value, sets one bit in dirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the object's lock, then
 * updates only the views whose masks match. Clicks on the detail view and the button come back
 * through ClickDispatcher into onClick, which forwards them to the current item.
 */
package app.ui.binding2;

import databinding.DialogInfoLogoBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickDispatcher;
import app.ui.binding.VisibilityUtils;

public class ActionPanelBinding extends DialogInfoLogoBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the icon view is located by id; mapBindings puts it at index 5, which the private
        // constructor hands to the superclass as its ImageView.
        sViewsWithIds.put(com.myperformanceiq.yogasix.R.id.icon_image_view, 5);
    }
    // views
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private final android.widget.TextView detailView;
    private final android.widget.Button actionButton;
    private final android.widget.LinearLayout rootLayout;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Each bit marks one changed variable: 0x1 item, 0x2 heading, 0x4 selected, 0x8 label, 0x10
     * button text, and 0x20 a full refresh. The all-ones start value is replaced by 0x20 when the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActionPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of views mapBindings collects: indices 0 to 4 for the tagged views and 5
        // for the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given a local field count of 0, so no observable field is
        // registered and no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The value goes into caption, which executeBindings writes as actionButton's text under
        // bit 0x10.
        this.caption = Title;
        synchronized (this) {
            // Setting the bit under the lock means a concurrent executeBindings either picks it up
            // now or leaves it for the next pass.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.cyvator.core.InfoDialogListener Item) {
        // Bit 0x1 matches no mask in executeBindings, because the item is read only at click time
        // in onClick.
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable String Heading) {
        // Stored in title, which executeBindings shows in titleText under bit 0x2.
        this.title = Heading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        // Drives the detail view's visibility through bit 0x4.
        this.selected = Selected;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        // Stored in subtitle, which executeBindings shows in subtitleText under bit 0x8.
        this.subtitle = Label;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        com.cyvator.core.InfoDialogListener item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // Source 1 comes from the detail view's listener and calls onConfirm, and source 2 comes
        // from the action button and calls onDismiss. If no item is set, or the id is any other
        // value, the click does nothing.
        switch (sourceId) {
            case 1: {

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onConfirm();
                }
                break;
            }
            case 2: {

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onDismiss();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step keeps any bit a setter sets after this
        // point for the next pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.selected;
        java.lang.String label = this.subtitle;
        java.lang.String title1 = this.caption;
        java.lang.String heading = this.title;

        // Each mask joins one variable's bit with 0x20, so a full refresh updates every view. For
        // example, after only setCaption the flags are 0x2: 0x2 & 0x22 is nonzero, so titleText
        // updates, while 0x2 & 0x28 is zero, so subtitleText is left alone.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, heading);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, label);
        }
        // The listeners depend on no variable, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.detailView.setOnClickListener(firstClickListener);
            this.actionButton.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.detailView.setVisibility(VisibilityUtils.toVisibility(selected));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, title1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x20 alone satisfies every mask in
            // executeBindings.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private ActionPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.detailView = (android.widget.TextView) bindings[3];
        this.detailView.setTag(null);
        this.actionButton = (android.widget.Button) bindings[4];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickDispatcher(this, 1);
        // The integer given to each ClickDispatcher is the sourceId that onClick switches on.
        secondClickListener = new ClickDispatcher(this, 2);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
