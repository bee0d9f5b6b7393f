/*
 * Keeps the barcode dialog's three text views in step with its setters. Each setter stores its
 * value, sets its dirty bit and requests a rebind. executeBindings then writes only the views
 * whose own bit, or the full-rebind bit, is set. The icon and the two containers go to the
 * superclass and are never updated here.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.databinding.DialogHomePageBarcodeViewerBinding;
import com.cyvator.home.BarcodeViewerDialogFragment;

/**
 * Binds the barcode dialog: icon, title, subtitle and date texts.
 */
public class BarcodeBinding extends DialogHomePageBarcodeViewerBinding {

    /**
     * There are no included layouts and no id-only views, so all seven slots are found through
     * their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    // One bit per setter; bit 0x10 asks for a full rebind.
    private long mDirtyFlags = -1;

    public BarcodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 is the root, 1 the icon, 2 and 3 the containers, and 4 to 6 the
        // title, subtitle and date texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BarcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.iconView.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        // Ties this binding to the root so it can be looked up from that view.
        setRootTag(root);
        // Flags start at -1 with every bit set; this narrows them to 0x10 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }

    @Override
    public void setFragment(@Nullable BarcodeViewerDialogFragment cardModel) {
        this.cardModel = cardModel;
        synchronized(this) {
            // Bit 0x1 is in none of executeBindings' masks, so a new fragment alone changes no
            // view but still counts as pending.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setDateText(@Nullable String dateText) {
        this.dateText = dateText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A bit set by a setter after this copy waits for the next pass.
            mDirtyFlags = 0;
        }
        // Title, then the barcode as handed (its url or number) and the member number.
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 is the title bit 0x8 plus the full bit 0x10. setTitle alone gives 0x8,
            // which passes this test but fails 0x14 and 0x12, so only the title view is rewritten.
            TextViewBindingAdapter.setText(this.mboundView4, mTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, mSubtitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, dateText);
        }
    }
}
