/*
 * Binds the main screen's bottom navigation, dim view and badge text to three boolean variables.
 * Each setter stores a field, raises a bit and requests a rebind. executeBindings maps the fields
 * through VisibilityUtils into view visibility and, on a full refresh only, applies fixed flags to
 * the bottom navigation and the badge. The navVisible field with bit 1 drives dimView, hasUnread
 * with bit 2 drives badgeText, and animated with bit 4 drives bottomNav.
 */
package app.ui.binding2;

import com.cyvator.databinding.ActivityMainBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtils;

public class NavBarBinding extends ActivityMainBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final android.widget.TextView badgeText;
    /**
     * Bits 1, 2 and 4 belong to the setters; bit 8 is the full refresh from invalidateAll.
     */
    private long dirtyFlags = -1L;

    public NavBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNavVisible(boolean navVisible) {
        // The argument is stored in the animated field under bit 4, so this setter controls
        // bottomNav visibility through the 0xc mask.
        this.animated = navVisible;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    @Override
    public void setHasUnread(boolean hasUnread) {
        this.hasUnread = hasUnread;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void setAnimated(boolean dimVisible) {
        // The argument goes into the navVisible field under bit 1, which controls dimView
        // visibility through the 0x9 mask.
        this.navVisible = dimVisible;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }

    private NavBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Fails early without a binding component, since executeBindings calls app adapters
        // through mBindingComponent.
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.bottomNav.setTag(null);
        this.dimView.setTag(null);
        this.badgeText = (android.widget.TextView) bindings[3];
        this.badgeText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean navVisible = this.navVisible;
        int navVisibleViewVISIBLEViewGONE = 0;
        boolean hasUnread = this.hasUnread;
        boolean animated = this.animated;
        int animatedViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x9L) != 0L) {
            navVisibleViewVISIBLEViewGONE = VisibilityUtils.toVisibility(navVisible);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            animatedViewVISIBLEViewGONE = VisibilityUtils.toVisibility(animated);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.bottomNav.setVisibility(animatedViewVISIBLEViewGONE);
        }
        // These adapter calls take only constant arguments, so they run only on a full refresh.
        if ((dirtyFlags & 8L) != 0) {
            this.mBindingComponent.getAppBindingAdapters().setFlagsDetailed(this.bottomNav, false, true, false, false, false);
            this.mBindingComponent.getAppBindingAdapters().setFlagsDetailed(this.badgeText, false, true, false, false, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.dimView.setVisibility(navVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: setHasUnread(true) raises bit 2, mask 0xa matches, and the badge takes the
            // VisibilityUtils value for true; false applies the value for false.
            this.badgeText.setVisibility(VisibilityUtils.toVisibility(hasUnread));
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
