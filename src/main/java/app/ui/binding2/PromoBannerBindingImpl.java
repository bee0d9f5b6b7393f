/*
 * Concrete binding for the promo banner layout. The public constructor maps six view slots from
 * the root, and the private one hands five of them to the base class and keeps the root
 * LinearLayout. With no bound variables, the dirty flag only records whether the first binding
 * pass has run.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

public class PromoBannerBindingImpl extends PromoBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 come from these view ids, and slot 0 is the root container, which gives the
        // six slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.imgBanner, 2);
        sViewsWithIds.put(R.id.promoTexTitle, 3);
        sViewsWithIds.put(R.id.promoTextMessage, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
    }

    private final LinearLayout container;

    private long dirtyFlags = -1L;


    public PromoBannerBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PromoBannerBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root,
                0,
                (ImageView) bindings[1],
                (Button) bindings[5],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound here, so a pass only clears the flag set by invalidateAll, after which
     * hasPendingBindings reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only bit this class uses; it marks that one binding pass is still owed.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
