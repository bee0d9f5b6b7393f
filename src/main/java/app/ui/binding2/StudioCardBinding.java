/*
 * Wires click handling for a card whose two image views act on a studio. The setters only store
 * studio and itemState and request a rebind. executeBindings reacts solely to bit 0x4 from
 * invalidateAll, which attaches the two listeners. A click reads both fields at that moment, so
 * changing them takes effect on the next click without touching any view, and a click does nothing
 * unless both fields are non-null.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;
import com.cyvator.api.entities.Studio;

import home.view.HomeScreenView;

public class StudioCardBinding extends ItemHomeOpeningSoonSocialLinksBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The headline and greeting views take slots 3 and 4; slots 0 to 2 are tagged views.
        sViewsWithIds.put(R.id.headline, 3);
        sViewsWithIds.put(R.id.greeting, 4);
    }

    private long mDirtyFlags = -1L;

    private final MaterialCardView mCardView;

    private final View.OnClickListener mCallbackOne;

    private final View.OnClickListener mCallbackTwo;

    public StudioCardBinding(DataBindingComponent bindingComponent,

                             View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5,
                        sIncludes, sViewsWithIds));
    }

    private StudioCardBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Slot 1 becomes logo and slot 2 arrow, the two views that receive click listeners.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (ImageView) bindings[2]
        );
        this.logo.setTag(null);
        this.arrow.setTag(null);
        mCardView = (MaterialCardView) bindings[0];
        mCardView.setTag(null);
        setRootTag(root);
        // mCallbackOne is built with 1 and later set on logo, and mCallbackTwo with 2 and set on
        // arrow; those numbers match the cases in onClick.
        mCallbackOne = new ClickHandler(this, 1);
        mCallbackTwo = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setStudio(Studio item) {
        // Bit 0x2 matches no mask in executeBindings, so no view changes; onClick reads this field
        // instead.
        this.studio = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setItemState(HomeScreenView itemState) {
        // Bit 0x1 is likewise outside every mask; the value is only consulted when a click
        // arrives.
        this.itemState = itemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View v) {
        switch (sourceId) {
            case 1: {
                HomeScreenView itemState = this.itemState;
                Studio studio = this.studio;
                // Both fields must be set; if either is null, the click is dropped without any
                // action.
                boolean handled = (itemState != null);
                handled &= (studio != null);
                if (handled) {
                    itemState.showMessage(studio.getFacebookUrl());
                }
                break;
            }
            case 2: {
                HomeScreenView itemState = this.itemState;
                Studio studio = this.studio;
                boolean handled = (itemState != null);
                handled &= (studio != null);
                if (handled) {
                    itemState.showTitle(studio.getInstagramHandle());
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate attaches the listeners, since the setters' bits 0x1 and 0x2 are
        // outside this mask.
        if ((dirtyFlags & 0x4L) != 0) {
            this.logo.setOnClickListener(mCallbackOne);
            this.arrow.setOnClickListener(mCallbackTwo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, the one bit executeBindings acts on.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
