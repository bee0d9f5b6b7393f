/*
 * Concrete binding for an icon-with-text layout that maps five views from the root. It records
 * which of title, subtitle, button text and view model changed as bits in dirtyFlags, and on each
 * pass copies only the changed strings into their TextViews. The action button's click runs
 * through a ClickDispatcher back to onClick, which calls the view model's onConfirm.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickDispatcher;
import com.cyvator.core.AppBarState;

public class IconTextBinding extends AbstractInfoBinding implements ClickDispatcher.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the icon is looked up by id and goes to slot 4, which is passed to the base class;
        // slots 0 to 3 are the container, title, subtitle and button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_view, 4);
    }

    private final LinearLayout container;
    private final TextView titleView;
    private final TextView subtitleView;
    private final Button actionButton;

    private final View.OnClickListener clickListener;
    /**
     * Bits are 0x1 view model, 0x2 title, 0x4 subtitle, 0x8 button text and 0x10 full refresh;
     * invalidateAll in the constructor replaces the -1 start value with 0x10.
     */
    private long dirtyFlags = -1L;


    public IconTextBinding(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IconTextBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root,
                0,
                (ImageView) bindings[4]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Index 1 is what the dispatcher hands back to onClick, which ignores the index because
        // this is the only dispatcher created.
        this.clickListener = new ClickDispatcher(this, 1);
        invalidateAll();
    }

    @Override
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AppBarState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The view model is read only at click time, so no step in executeBindings tests bit
            // 0x1.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, View view) {
        // The field is read once into a local, so the null check and the call use the same
        // reference; with no view model the click does nothing.
        AppBarState viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.onConfirm();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String title = this.title;
        String subtitle = this.subtitle;
        String buttonText = this.buttonText;
        // Each test pairs a value's own bit with 0x10. After setSubtitle alone the flags are 0x4,
        // and 0x4 & 0x14 is non-zero, so only the subtitle view is updated.
        boolean dirtySubTitle = (dirtyFlags & 0x14L) != 0;
        boolean dirtyButtonText = (dirtyFlags & 0x18L) != 0;

        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if (dirtySubTitle) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }

        // 0x10 is only set by invalidateAll
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }

        if (dirtyButtonText) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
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
        synchronized (this) {
            dirtyFlags = 0x10L;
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
