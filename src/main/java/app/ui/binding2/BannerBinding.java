/*
 * Binds a banner layout of a title, a subtitle, a clickable icon and an action button to a
 * RationaleCallback item and two strings. Each setter stores a value, sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose bits are set. Clicks pass through ClickListener to handleClick, which
 * forwards to whatever item is current, so the item can change without re-attaching listeners.
 */
package app.ui.binding2;

import databinding.FragmentReferFriendBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;
import com.cyvator.core.RationaleCallback;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;

public class BannerBinding extends FragmentReferFriendBinding implements ClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_view, 5);
        sViewsWithIds.put(R.id.imgBanner, 6);
    }

    private final android.widget.FrameLayout rootFrame;
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;

    public BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root frame, 1 to 4 are the bound views, and 5 and 6 are the
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1], (android.widget.Button) bindings[4], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.actionButton.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        // Each listener carries the source id that handleClick switches on: id 2 reaches
        // onRationaleShown and id 1 reaches onAction.
        this.clickListener1 = new ClickListener(this, 2);
        this.clickListener2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(RationaleCallback item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 0x1 is tested nowhere in executeBindings, because the item is read only when a
            // click arrives; the bit still keeps hasPendingBindings true until the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setName(java.lang.String description) {
        // The value is kept in mDescription, which executeBindings writes to titleText under mask
        // 0xa.
        this.mDescription = description;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }
    @Override
    public void setHeadline(java.lang.String name) {
        // The value is kept in mName, which executeBindings writes to subtitleText under mask 0xc.
        this.mName = name;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                RationaleCallback viewModel = this.mItem;
                boolean viewModelJavaLangObjectNull = false;

                // A null item makes the click do nothing instead of throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRationaleShown();
                }
                break;
            }
            case 1: {
                RationaleCallback viewModel = this.mItem;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAction();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits and schedules another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String t = this.mDescription;
        java.lang.String t1 = this.mName;

        // Bit 0x8 comes only from invalidateAll, so the listeners are attached once per full
        // invalidation: the icon reaches onAction and the button reaches onRationaleShown.
        if ((dirtyFlags & 0x8L) != 0) {
            this.icon.setOnClickListener(this.clickListener2);
            this.actionButton.setOnClickListener(this.clickListener1);
        }
        // 0xa is 0x8 or 0x2. For example, after setName("Hi") alone the flags are 0x2, 0x2 & 0xa
        // is nonzero, and only the title is rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, t);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, t1);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags with 0x8 rather than OR-ing it in; both text masks
                // include 0x8, so every view is still rebound.
                this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
