/*
 * Concrete binding for a screen with a greeting app bar, an error layout and a RecyclerView. The
 * public constructor maps five slots from the root, including the two included layouts, and
 * registers both as contained bindings. Setters for presenter, title, subtitle and error text
 * record dirty bits and request a rebind. executeBindings then pushes the changed values into the
 * included bindings and switches between list and error state. Clicks from the app bar and the
 * retry control come back through ClickDispatcher to onClick, which calls the presenter.
 */
package app.ui.binding2;

import databinding.FragmentMembershipDetailsBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ActionCallback;
import com.cyvator.core.CompositeListener;
import com.cyvator.core.DataChangeListener;

import app.ui.binding.VisibilityUtils;
import callback.ClickDispatcher;

public class ChallengeBindingImpl extends FragmentMembershipDetailsBinding implements ClickDispatcher.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1 is the CoordinatorLayout that holds both includes, and their bindings fill slots
        // 3 and 4; slot 0 is the root FrameLayout and slot 2 the RecyclerView.
        sIncludes.setIncludes(1,
                new String[]{
                        "layout_greeting_appbar",
                        "layout_error"
                },
                new int[]{
                        3,
                        4
                },
                new int[]{
                        R.layout.layout_greeting_appbar,
                        R.layout.layout_error
                });
        sViewsWithIds = null;
    }

    private final FrameLayout container;
    private final GreetingAppbarBinding greetingAppbar;
    private final ErrorStateBinding errorLayout;

    private final View.OnClickListener navClickListener;
    private final View.OnClickListener retryClickListener;

    /**
     * Bits are 0x1 presenter, 0x2 subtitle, 0x4 title, 0x8 error text and 0x10 full refresh;
     * invalidateAll at the end of the constructor replaces the -1 start value with 0x10.
     */
    private long dirtyFlags = -1L;

    public ChallengeBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChallengeBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root,
                0,
                (CoordinatorLayout) bindings[1],
                (RecyclerView) bindings[2]);
        this.rootLayout.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.greetingAppbar = (GreetingAppbarBinding) bindings[3];
        setContainedBinding(this.greetingAppbar);
        this.errorLayout = (ErrorStateBinding) bindings[4];
        setContainedBinding(this.errorLayout);

        this.recyclerView.setTag(null);

        setRootTag(root);

        this.navClickListener = new ClickDispatcher(this, 1);
        this.retryClickListener = new ClickDispatcher(this, 2);
        // This must come last, because invalidateAll dereferences greetingAppbar and errorLayout,
        // so both fields have to be assigned first.
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setErrorText(String errorText) {
        this.errorText = errorText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setPresenter(CompositeListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No step in executeBindings tests 0x1, because the presenter is only read when a
            // click arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, View view) {
        // 1: app bar navigation, 2: retry on the error layout
        switch (index) {
            case 1: {
                // presenter is read as an ActionCallback here and as a DataChangeListener in case
                // 2, so its declared type must be assignable to both; a null presenter makes
                // either click do nothing.
                ActionCallback callback = presenter;
                boolean hasPresenter = callback != null;
                if (hasPresenter) {
                    callback.onAction();
                }
                break;
            }
            case 2: {
                DataChangeListener listener = presenter;
                boolean hasPresenter = listener != null;
                if (hasPresenter) {
                    listener.onDataChanged();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during the pass
        // marks its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String subtitleText = this.subtitleText;
        String titleText = this.titleText;
        String errorText = this.errorText;
        // Each mask pairs a value's own bit with 0x10, so a full refresh rebinds everything.
        boolean dirtySubTitle = (dirtyFlags & 0x12L) != 0;
        boolean dirtyTitle = (dirtyFlags & 0x14L) != 0;
        boolean dirtyMessage = (dirtyFlags & 0x18L) != 0;
        boolean messageVisible = false;
        boolean messageInvisible = false;

        // The error text decides the screen state. After setErrorText("Timeout") the flags are 0x8
        // and 0x8 & 0x18 is non-zero, so messageVisible is true, retry is shown and the list gets
        // toVisibility(false); a null error text does the opposite.
        if (dirtyMessage) {
            messageInvisible = errorText == null;
            messageVisible = errorText != null;
        }

        // The listeners and the retry heading never change, so they are set only on a full
        // refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.greetingAppbar.setNavClickListener(navClickListener);
            this.errorLayout.setHeading(getRoot().getResources().getString(R.string.retry));
            this.errorLayout.setClickListener(retryClickListener);
        }

        if (dirtySubTitle) {
            this.greetingAppbar.setSubtitle(subtitleText);
        }

        if (dirtyTitle) {
            this.greetingAppbar.setDate(titleText);
        }

        if (dirtyMessage) {
            this.errorLayout.setRetryVisible(messageVisible);
            this.errorLayout.setMessage(errorText);
            this.recyclerView.setVisibility(VisibilityUtils.toVisibility(messageInvisible));
        }


        // These run on every pass, whatever the flags, so values just handed to the included
        // bindings are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.greetingAppbar);
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings flushes both
        // of them.
        if (greetingAppbar.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The included bindings are invalidated as well, so their views are rebound on the next
        // pass.
        greetingAppbar.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
