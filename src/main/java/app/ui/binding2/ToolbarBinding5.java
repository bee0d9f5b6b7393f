/*
 * Binds a toolbar's back icon and subtitle to an observable ObservableFormState and sends
 * back-icon clicks to an ActionCallback. setNavItem registers navItem as observed field 0, so its
 * property changes arrive through onFieldChange and onViewModelChanged, which map each field id to
 * one dirty bit. executeBindings then rereads only the affected properties and updates the back
 * icon's visibility and the subtitle's text, color and visibility. navState is bound to no view;
 * onClick reads it when the click happens. invalidateAll sets bit 0x40, which every mask includes
 * and which also attaches the click listener.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandler;

import app.ui.binding.VisibilityUtil;
import app.viewmodel.ObservableFormState;

import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ActionCallback;

public class ToolbarBinding5 extends ToolbarBinding4 implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The content layout takes slot 3, after the tagged toolbar, back icon and subtitle at
        // slots 0 to 2.
        sViewsWithIds.put(R.id.toolbar_content, 3);
    }

    private long mDirtyFlags = -1L;

    private final TextView mSubtitleView;

    private final View.OnClickListener mClickCallback;

    public ToolbarBinding5(DataBindingComponent bindingComponent,

                           View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4,
                        sIncludes, sViewsWithIds));
    }

    private ToolbarBinding5(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // The 1 tells the base class there is one observable local field, the navItem slot
        // registered in setNavItem.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[1], (Toolbar) bindings[0], (LinearLayout) bindings[3]
        );
        this.backIcon.setTag(null);
        mSubtitleView = (TextView) bindings[2];
        mSubtitleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        mClickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Field id 0 means the whole object changed and sets 0x1, which every read below includes; 350
     * sets 0x4 for searching, 344 sets 0x8 for subtitle, 345 sets 0x10 for count and 57 sets 0x20
     * for enabled. Returning false for any other id means no rebind is requested.
     */
    private boolean onViewModelChanged(ObservableFormState vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 350) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 344) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 345) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 57) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object fieldValue, int fieldId) {
        // Only local field 0, the navItem registration, is handled.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ObservableFormState) fieldValue, fieldId);
        }
        return false;
    }

    @Override
    public void setNavState(ActionCallback navState) {
        this.navState = navState;
        synchronized (this) {
            // Bit 0x2 is read by no mask; navState matters only inside onClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setNavItem(ObservableFormState navItem) {
        // Moves the observer from any previous navItem to the new one before storing it, so later
        // changes on the old object no longer mark this binding dirty.
        updateRegistration(0, navItem);
        this.navItem = navItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View v) {
        // sourceId is not checked because only one ClickHandler exists, on the back icon; a null
        // navState makes the click do nothing.
        ActionCallback navState = this.navState;
        final boolean flag = (navState != null);
        if (flag) {
            navState.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableFormState navItem = this.navItem;
        boolean navItemSearching = false;
        boolean navItemSearchingInverse = false;
        String navItemSubtitle = null;
        int navItemCount = 0;
        boolean navItemEnabled = false;

        // 0x7d is every bit except 0x2, so a change to navState alone skips all reads.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                // With navItem null the defaults stand: count 0, enabled false, subtitle null and
                // searching false.
                if (navItem != null) {
                    // read navItem.count
                    navItemCount = navItem.getCount();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (navItem != null) {
                    // read navItem.enabled
                    navItemEnabled = navItem.isEnabled();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (navItem != null) {
                    // read navItem.subtitle
                    navItemSubtitle = navItem.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (navItem != null) {
                    // read navItem.searching
                    navItemSearching = navItem.isSearching();
                }
                // Example: a null navItem or one that is not searching gives true here, so the
                // back icon gets toVisibility(true); while searching it gets toVisibility(false).
                navItemSearchingInverse = !navItemSearching;
            }
        }
        // The listener is attached only on a full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {
            this.backIcon.setOnClickListener(this.mClickCallback);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.backIcon.setVisibility(VisibilityUtil.toVisibility(navItemSearchingInverse));
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleView, navItemSubtitle);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mSubtitleView.setTextColor(navItemCount);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mSubtitleView.setVisibility(VisibilityUtil.toVisibility(navItemEnabled));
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
            // Replaces pending bits with 0x40, which all masks include, so every view is
            // refreshed.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
