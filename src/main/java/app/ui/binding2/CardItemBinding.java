/*
 * Binds a card layout of seven views to six variables: a HomeScreenView item, a selected flag, a
 * subtitle, a LoadState presenter, a title and a visible flag. Each typed setter stores its value,
 * raises its own bit in dirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock, then touches only the views whose mask hits a raised bit. Taps on the
 * check and menu icons go through ClickDispatcher into onClick, which forwards them to the current
 * item.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ImageLoader;
import app.ui.binding.VisibilityUtils;
import callback.ClickDispatcher;
import com.myperformanceiq.yogasix.R;

public class CardItemBinding extends ProfileHeaderBinding implements ClickDispatcher.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final android.widget.FrameLayout frameLayout;
    private final androidx.appcompat.widget.AppCompatImageView checkIcon;
    private final android.widget.ImageView menuIcon;
    private final android.widget.LinearLayout detailsLayout;
    private final android.widget.TextView titleText;
    private final android.widget.TextView subtitleText;
    private final android.view.View.OnClickListener onIconClick;
    private final android.view.View.OnClickListener onMenuClick;
    /**
     * Bit per variable: 1 item, 2 selected, 4 subtitle, 8 presenter, 16 title, 32 visible. Bit 64
     * is set only by invalidateAll and forces every view to refresh; the constructor replaces the
     * -1 start value with 64.
     */
    private long dirtyFlags = -1L;

    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The seven-slot array holds the root FrameLayout at index 0 and the six bound views at 1
        // to 6, all found by tag because viewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    public void setSubtitle(java.lang.CharSequence subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Bit 4 is tested only by the 0x44 mask, so the next pass rewrites only subtitleText.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDataItem(home.view.HomeScreenView dataItem) {
        // Bit 1 is tested by no mask in executeBindings, so a new item changes no view; it is read
        // only when a click arrives in onClick.
        this.dataItem = dataItem;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]);
        // Fails early without a binding component, because executeBindings calls image and app
        // adapters through mBindingComponent.
        this.ensureBindingComponentIsNotNull(ImageLoader.class);
        this.avatarView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.checkIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.menuIcon = (android.widget.ImageView) bindings[3];
        this.menuIcon.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[4];
        this.detailsLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[6];
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        onIconClick = new ClickDispatcher(this, 1);
        onMenuClick = new ClickDispatcher(this, 2);
        // Raises only the full-refresh bit 64, so the first pass applies every binding, including
        // the avatar image and click listeners that are set nowhere else.
        this.invalidateAll();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    public void setPresenter(com.cyvator.core.mvp.LoadState presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }

    // source 1: check icon, source 2: menu icon
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The item is read once into a local, so the null check and the call below use the same
        // reference; with no item set, taps are ignored.
        home.view.HomeScreenView dataItem = this.dataItem;
        // dataItem != null
        boolean dataItemJavaLangObjectNull = false;
        dataItemJavaLangObjectNull = (dataItem) != (null);
        if (dataItemJavaLangObjectNull) {
            // Source 1 (check icon) calls hideLoading and source 2 (menu icon) calls showLoading;
            // any other id does nothing.
            switch(sourceId) {
                case 1: {
                    dataItem.hideLoading();
                    break;
                }
                case 2: {
                    dataItem.showLoading();
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during this pass
        // raises its bit again and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int visibleViewVISIBLEViewGONE = 0;
        boolean selected = this.selected;
        java.lang.CharSequence subtitle = this.subtitle;
        com.cyvator.core.mvp.LoadState presenter = this.presenter;
        boolean presenterPresenterDataBooleanFalseBooleanTrue = false;
        java.lang.String title = this.title;
        boolean visible = this.visible;
        // Mask 0x48 means a presenter change or a full refresh. Any presenter other than DATA
        // gives true, which hides detailsLayout through setInvisible; DATA gives false.
        if ((dirtyFlags & 0x48L) != 0) {
            // presenter != LoadState.DATA
            presenterPresenterDataBooleanFalseBooleanTrue = (presenter) != (com.cyvator.core.mvp.LoadState.DATA);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            visibleViewVISIBLEViewGONE = VisibilityUtils.toVisibility(visible);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The avatar image and both click listeners depend on no variable, so they are applied
            // only on a full refresh (bit 64).
            this.mBindingComponent.getImageBindingAdapters().loadCircularImage(this.avatarView, R.drawable.home_hero, true, 0.0f, false);

            this.checkIcon.setOnClickListener(onIconClick);
            this.menuIcon.setOnClickListener(onMenuClick);
        }
        // The visible flag is mapped through VisibilityUtils onto the check icon when bit 32 or 64
        // is set.
        if ((dirtyFlags & 0x60L) != 0) {
            this.checkIcon.setVisibility(visibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mBindingComponent.getAppBindingAdapters().setInvisible(this.detailsLayout, presenterPresenterDataBooleanFalseBooleanTrue);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // titleText visibility follows the selected flag (bit 2), not the visible flag.
        if ((dirtyFlags & 0x42L) != 0) {
            this.titleText.setVisibility(VisibilityUtils.toVisibility(selected));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any raised bit counts as pending, including the full-refresh bit left by invalidateAll.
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
