/*
 * Binds the class detail screen. The static tables tell mapBindings where the two included layouts
 * and the id-only views sit. The constructor registers the includes so their rebinds run through
 * this binding. executeBindings fills the booking footer from the presenter, then runs the
 * included bindings. The presenter is observed as local field 0, so any change it reports rebinds
 * the footer; the view model is read only when the book button is tapped.
 */
package app.ui.binding2;

import com.cyvator.databinding.ErrorRetryLayoutBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.classes.factory.BookingCallbacks;
import app.classes.factory.ClassBookingViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myperformanceiq.yogasix.R;

/**
 * Binding for the class detail layout: a collapsing toolbar with a header image over a list, and
 * the error/retry include. The fragment drives the includes and the list itself, so this binding
 * only holds the two variables and runs the included bindings.
 */
public class ClassDetailContentBinding extends ContentBinding4 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    // Bit 0x1 is the view model, 0x2 the presenter and 0x4 a full rebind.
    private long dirtyFlags = -1;
    // The booking footer: status, class title, time and the book button, read from the presenter.
    private final TextView footerStatus;
    private final TextView footerTitle;
    private final TextView footerTime;
    private final Button footerButton;

    static {
        // Includes are declared per parent slot: slot 0, the coordinator, holds the error layout
        // bound at slot 4, and slot 1, the collapsing toolbar, holds the toolbar layout bound at
        // slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0,
                new String[]{"error_retry_layout"},
                new int[]{4},
                new int[]{R.layout.error_retry_layout});
        INCLUDES.setIncludes(1,
                new String[]{"appbar_collapsing_toolbar"},
                new int[]{3},
                new int[]{R.layout.appbar_collapsing_toolbar});
        // These views carry ids rather than binding tags; mapBindings places them at slots 5 to 10
        // by id.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.app_bar_layout, 5);
        VIEW_IDS.put(R.id.list, 6);
        VIEW_IDS.put(R.id.footer_status, 7);
        VIEW_IDS.put(R.id.footer_title, 8);
        VIEW_IDS.put(R.id.footer_time, 9);
        VIEW_IDS.put(R.id.footer_button, 10);
    }

    public ClassDetailContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private ClassDetailContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the coordinator root, 1 the collapsing toolbar, 2 the header image, 3 and 4
        // the included toolbar and error layouts, 5 and 6 views known only by id.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[5],
                (ToolbarBinding4) bindings[3], (CollapsingToolbarLayout) bindings[1],
                (ErrorRetryLayoutBinding) bindings[4], (ImageView) bindings[2],
                (RecyclerView) bindings[6], (CoordinatorLayout) bindings[0]);
        // A contained binding defers its rebind requests to this binding, so the includes run
        // inside this binding's pass.
        setContainedBinding(toolbarInclude);
        setContainedBinding(contentInclude);
        collapsingToolbar.setTag(null);
        imageHeader.setTag(null);
        coordinator.setTag(null);
        footerStatus = (TextView) bindings[7];
        footerTitle = (TextView) bindings[8];
        footerTime = (TextView) bindings[9];
        footerButton = (Button) bindings[10];
        footerButton.setOnClickListener(v -> {
            // mViewModel is read at tap time, so a view model set later is used, and a tap before
            // any is set does nothing.
            if (mViewModel != null) mViewModel.onBookClicked();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, since their passes run from this one.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidates the includes too, so a full rebind refreshes them as well.
        toolbarInclude.invalidateAll();
        contentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the presenter: any change of it rebinds the footer.
        if (localFieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Returning true makes the base class request a rebind.
        return true;
    }

    @Override
    public void setViewModel(BookingCallbacks viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setPresenter(ClassBookingViewModel presenter) {
        this.mPresenter = presenter;
        // Registers the presenter as local field 0 and drops any listener on the previous one; a
        // null presenter just unregisters.
        updateRegistration(0, presenter);
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, so every pass rewrites the footer
            // whichever bit was set.
            dirtyFlags = 0;
        }
        ClassBookingViewModel presenter = mPresenter;
        // With no presenter the footer is skipped and keeps whatever it last showed.
        if (presenter != null) {
            android.content.res.Resources res = getRoot().getResources();
            footerStatus.setText(presenter.getStatusLabel().resolve(res));
            footerTitle.setText(presenter.getTitle());
            footerTime.setText(presenter.getTimeText());
            footerButton.setText(presenter.getButtonText().resolve(res));
            // The button is enabled only when getEnabled() and isBookable() are both true; a
            // presenter that is enabled but not bookable leaves it off.
            footerButton.setEnabled(presenter.getEnabled() && presenter.isBookable());
        }
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        ViewDataBinding.executeBindingsOn(contentInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
