/*
 * Binds a row made of a back-or-clear icon and two text views to its title, subtitle, visible,
 * enabled and item values. Each typed setter stores its value, ORs one bit into dirtyFlags and
 * requests a rebind. executeBindings later takes the flags and zeroes them under the lock, then
 * pushes to the views only the values whose masks overlap the taken flags. Clicks on the icon and
 * on subtitleText reach onClick through two ClickDispatcher instances with source ids 1 and 2, and
 * onClick calls back into the current item. invalidateAll sets bit 0x40, which every mask in
 * executeBindings contains, so it forces a full refresh.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ActionCallback;
import com.cyvator.core.RationaleCallback;

import app.ui.binding.VisibilityUtils;
import callback.ClickDispatcher;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class BackClearItemBinding extends ContentBinding implements ClickDispatcher.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    private final ImageView backIcon;
    private final TextView titleText;
    private final TextView subtitleText;

    // listeners
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener clearClickListener;

    // Dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public BackClearItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array with the layout's bound views, and the private
        // constructor reads slots 0 to 3 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BackClearItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        final Object[] loadChildBindings = bindings;
        this.rootLayout = (LinearLayout) loadChildBindings[0];
        // Each mapped view's tag is cleared once the view has been captured in a field.
        this.rootLayout.setTag(null);
        this.backIcon = (ImageView) loadChildBindings[1];
        this.backIcon.setTag(null);
        this.titleText = (TextView) loadChildBindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) loadChildBindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickDispatcher(this, 1);
        clearClickListener = new ClickDispatcher(this, 2);
        // Marks the binding dirty so that the first executeBindings attaches the listeners and
        // sets every view value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
        // Any non-zero bit, including the one left by invalidateAll, means executeBindings still
        // has work to do.
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
        }
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 is read only through mask 0x42 in executeBindings, so a title change updates
            // only the text of subtitleText.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x20 feeds mask 0x60, where enabled is inverted before it is handed to
            // visibleOrGone for subtitleText.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItem(RationaleCallback Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in no executeBindings mask, because the item is read only at click time
            // in onClick.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // Bit 0x10 feeds mask 0x50, which sets the text of titleText from the subtitle value.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x4 feeds mask 0x44, which chooses the icon drawable.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(349);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // A click on the icon (1) runs the item's onAction, and a click on subtitleText (2) runs
        // its onRationaleShown. With no item set, both clicks do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ActionCallback item = mItem;
                if (item != null) {
                    item.onAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RationaleCallback item = mItem;
                if (item != null) {
                    item.onRationaleShown();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen in one locked step, so a setter that runs during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        String title = mTitle;
        boolean visible = mVisible;
        boolean iconHidden = mIconHidden;
        String subtitle = mSubtitle;
        boolean enabled = mEnabled;
        // iconHidden != true
        boolean iconHiddenInverted = false;
        // enabled != true
        boolean enabledInverted = false;
        // ((visible) ? (@drawable/ic_back) : (@drawable/ic_clear))
        Drawable visibleIcBackIcClear = null;

        // Example: after setVisible(true) the flags hold 0x4, and 0x4 & 0x44 is non-zero, so
        // ic_back is loaded. With false, ic_clear is loaded.
        if ((dirtyFlags & 0x44L) != 0) {
            if (visible) {
                    dirtyFlags |= 0x100L;
            } else {
                    dirtyFlags |= 0x80L;
            }

                // read visible ? @drawable/ic_back : @drawable/ic_clear
                visibleIcBackIcClear = (visible) ? (AppCompatResources.getDrawable(backIcon.getContext(), R.drawable.ic_back)) : (AppCompatResources.getDrawable(backIcon.getContext(), R.drawable.ic_clear));
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // This is reached on a full rebind or when bit 0x8 is set. iconHidden is inverted
                // before it goes to visibleOrGone, so true and false swap here.
                iconHiddenInverted = !iconHidden;
        }
        if ((dirtyFlags & 0x60L) != 0) {
                enabledInverted = !enabled;
        }

        // The listeners never change after construction, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.backIcon.setOnClickListener(backClickListener);
            this.subtitleText.setOnClickListener(clearClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.backIcon, visibleIcBackIcClear);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.backIcon.setVisibility(VisibilityUtils.visibleOrGone(iconHiddenInverted));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, subtitle);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.subtitleText.setVisibility(VisibilityUtils.visibleOrGone(enabledInverted));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 instead of ORing it is enough, because every mask below includes
                // that bit.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
