/*
 * Binds a BrandCarouselModel to a carousel item by loading the model's brand image URL into the
 * primary image. Setting the item or invalidating records a dirty bit under the instance lock and
 * asks for a rebind. executeBindings later takes and clears those bits, and it calls the image
 * loader only when one of them is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.BrandCarouselModel;
import app.ui.binding.ImageLoader;

import com.myperformanceiq.yogasix.R;

public class BrandBinding extends ImagePairItemBinding{

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views found by id rather than by binding tag; imgBrandName lands at slot 2 of the array that
     * mapBindings returns.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imgBrandName, 2);
    }

    private final ConstraintLayout rootLayout;
    // One bit per bound property; 0x2 requests a full rebind.
    private long dirtyFlags = -1;

    public BrandBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 is the root layout, 1 the primary image and
        // 2 imgBrandName.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private BrandBinding(DataBindingComponent bindingComponent,
                         View root,
                         Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);

        ensureBindingComponentIsNotNull(ImageLoader.class);
        primaryImage.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings loads the image even if setItem is
        // never called.
        invalidateAll();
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(BrandCarouselModel item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x1 records the item change; the notify and the rebind request run outside the
            // lock.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        BrandCarouselModel item = this.mItem;
        String itemBrandImage = null;

        // Mask 0x3 covers both the item bit and the full-rebind bit. A null item leaves the URL
        // null, and the loader still gets the purebarre_carosol drawable resource.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                itemBrandImage = item.getBrandImage();
            }

            mBindingComponent.getImageBindingAdapters().loadUrl(
                    this.primaryImage,
                    itemBrandImage,
                    null,
                    0,
                    R.drawable.purebarre_carosol,
                    null,
                    0.0f,
                    0.0f,
                    false,
                    false,
                    false,
                    null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
