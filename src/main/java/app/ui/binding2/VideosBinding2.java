/*
 * Binds a videos playlist screen: a collapsing app bar title, a background image loaded by URL,
 * and a toolbar navigation click routed to the view model's onAction. Each of the three setters
 * stores a value, sets one dirty bit under the lock and requests a rebind. executeBindings takes
 * and clears the bits and touches only the views whose mask matches. Bit 0x8, set by
 * invalidateAll, triggers the one-time app bar, coordinator and navigation setup.
 */
package app.ui.binding2;

import databinding.FragmentVideosPlaylistBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.ui.binding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ActionHandler;
import com.cyvator.core.CompositeListener;

public class VideosBinding2 extends FragmentVideosPlaylistBinding implements ClickHandler.ClickListener{

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // gradientView and videos_recycler_view are found by id at slots 6 and 7; slots 0 to 5
        // come from binding tags.
        VIEW_IDS.put(R.id.gradientView, 6);
        VIEW_IDS.put(R.id.videos_recycler_view, 7);
    }

    private final View.OnClickListener navigationListener;
    // One bit per bound property; 0x8 requests a full rebind.
    private long dirtyFlags = -1;

    public VideosBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private VideosBinding2(DataBindingComponent bindingComponent,
                           View root,
                           Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (CollapsingToolbarLayout) bindings[2], (View) bindings[6],
                (ImageView) bindings[3], (CoordinatorLayout) bindings[0], (TextView) bindings[4], (Toolbar) bindings[5],
                (RecyclerView) bindings[7]);

        ensureBindingComponentIsNotNull(ViewBindings.class);
        appBar.setTag(null);
        collapsingToolbar.setTag(null);
        backgroundImage.setTag(null);
        coordinator.setTag(null);
        titleText.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);
        // Id 1 is the sourceId that onClick receives; onClick ignores it, since this is the only
        // listener.
        navigationListener = new ClickHandler(this, 1);
        // Sets bit 0x8, so the first pass also installs the listener created above.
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(CompositeListener viewModel) {
        // Bit 0x1 is in no executeBindings mask, because the view model is read only when the
        // navigation click fires, so swapping it needs no view update.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.subtitle = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.title = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the field at click time, so a click while no view model is set does nothing.
        CompositeListener viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock; a setter that runs during binding sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String title = this.title;
        String subtitle = this.subtitle;

        // Runs on a full rebind only, so these adapters are set once rather than on every title
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            mBindingComponent.getAppBindingAdapters().setTitleVisibleExpanded(this.appBar,
                    false);
            mBindingComponent.getAppBindingAdapters().setFlagsDetailed(this.coordinator,
                    false, true, false, false, false);
            mBindingComponent.getAppBindingAdapters().setNavigationClickListener(this.toolbar,
                    navigationListener);
        }
        // 0xa is bit 0x2 from setSubtitle plus the full-rebind bit; the title field feeds both the
        // collapsing toolbar and titleText.
        if ((dirtyFlags & 0xaL) != 0) {

             collapsingToolbar.setTitle(title);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // 0xc is bit 0x4 from setTitle plus the full-rebind bit; the subtitle field is passed as
        // the image URL, with go_placeholder as the drawable resource.
        if ((dirtyFlags & 0xcL) != 0) {

            mBindingComponent.getImageBindingAdapters().loadUrl(
                    this.backgroundImage,
                    subtitle,
                    null,
                    0,
                    R.drawable.go_placeholder,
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
