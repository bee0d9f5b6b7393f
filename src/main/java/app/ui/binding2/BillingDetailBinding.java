/*
 * Binds the billing detail screen. Four setters each store a value (title, presenter, listener or
 * loading flag), mark one dirty bit and request a rebind. executeBindings then pushes the marked
 * values into a recycler view and two included bindings, an app bar and an error layout. Two click
 * handlers send the app bar's navigation click and the error layout's click back through onClick
 * to the listener and the presenter. mDirtyFlags is shared between the setters and the binding
 * pass, and it is only read or written under the object's lock.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentBillingDetailBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.myperformanceiq.yogasix.R;
import com.cyvator.core.BillingListener;
import com.cyvator.core.BillingPresenter;

import adapters.BindingAdaptersKt;
import callback.ClickHandler;

public class BillingDetailBinding extends FragmentBillingDetailBinding implements ClickHandler.ClickListener {
    @Nullable
    private final OnClickListener callback4;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final ErrorStateBinding errorLayout;
    @NonNull
    private final GreetingAppbarBinding greetingAppBar;
    @Nullable
    private final OnClickListener callback5;

    @Nullable
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five bound views. The view at index 1 hosts the two included layouts, which mapBindings
        // puts at indexes 3 and 4, so bindings is {container, coordinator, recycler, app bar,
        // error layout}.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"layout_greeting_appbar", "layout_error"},
                new int[]{3, 4},
                new int[]{R.layout.layout_greeting_appbar, R.layout.layout_error});
        sViewsWithIds = null;
    }

    /**
     * Dirty bits are 1 user, 2 title, 4 session, 8 loading and 16 for the fixed strings and click
     * listeners set on a full rebind. It starts with every bit set, but the constructor's
     * invalidateAll replaces that with 16.
     */
    private long mDirtyFlags = -1;

    public BillingDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never marks
        // anything dirty.
        return false;
    }

    @Override
    public void setTitle(@Nullable final String Title) {
        // Each setter stores the value, sets its bit under the lock, notifies the property id and
        // requests a rebind; the value reaches the views only in the later binding pass.
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable final BillingPresenter User) {
        this.user = User;
        synchronized (this) {
            // Bit 1 is in none of the masks executeBindings reads (18, 24, 16), so a new user
            // changes no view, only what the error layout's click calls.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setLoading(final boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setSession(@Nullable final BillingListener Session) {
        this.session = Session;
        synchronized (this) {
            // Bit 4 is likewise in no mask; the session is only used by the app bar's navigation
            // click.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Source 1 is callback4, the app bar's navigation listener; a click before
                // setSession is ignored.
                final boolean sessionJavaLangObjectNull = (session) != null;
                if (sessionJavaLangObjectNull) {
                    session.onAction();
                }
                break;
            }
            case 2: {
                // Source 2 is callback5, set on the error layout; it is ignored while user is
                // null, and any other source id does nothing.
                final boolean userJavaLangObjectNull = (user) != null;
                if (userJavaLangObjectNull) {
                    user.onDataChanged();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter running during this pass sets its bit
        // again for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String title = this.title;
        final boolean loading = this.loading;
        // Title is rebound when its own bit 2 or the full-rebind bit 16 is set (mask 18); loading
        // is rebound with bit 8 or 16 (mask 24).
        final long dirtyFlags_1 = dirtyFlags & 18L;
        final long dirtyFlags_2 = dirtyFlags & 24L;

        boolean loadingJavaLangObjectNull = false;
        // For setLoading(true) the flags are 8, so the recycler gets visibleOrGone(false) and the
        // error layout gets setRetryVisible(true); the two follow the flag in opposite directions.
        if (dirtyFlags_2 != 0) {
            loadingJavaLangObjectNull = !loading;
        }
        if (dirtyFlags_2 != 0) {
            this.recyclerView.setVisibility(BindingAdaptersKt.visibleOrGone(loadingJavaLangObjectNull));
            this.errorLayout.setRetryVisible(loading);
        }
        // Only on a full rebind: the strings are read from the root view's resources and the two
        // click handlers are handed to the included layouts.
        if ((dirtyFlags & 16L) != 0) {
            this.greetingAppBar.setNavClickListener(this.callback4);
            this.greetingAppBar.setSubtitle(this.getRoot().getResources().getString(R.string.title_billing_detail));
            this.errorLayout.setHeading(this.getRoot().getResources().getString(R.string.retry));
            this.errorLayout.setMessage(this.getRoot().getResources().getString(R.string.billing_detail_error));
            this.errorLayout.setClickListener(this.callback5);
        }
        if (dirtyFlags_1 != 0) {
            this.greetingAppBar.setGreeting(title);
        }
        // Runs the included bindings now so that the values set on them above reach their views in
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.greetingAppBar);
        ViewDataBinding.executeBindingsOn(this.errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings can hold their own pending changes even when this binding's flags are
        // clear.
        if (greetingAppBar.hasPendingBindings()) {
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
            // Sets only bit 16, which every mask above treats as a full rebind, then invalidates
            // the included bindings too.
            mDirtyFlags = 16L;
        }
        greetingAppBar.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    private BillingDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
            @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.coordinatorLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.greetingAppBar = (GreetingAppbarBinding) bindings[3];
        setContainedBinding(this.greetingAppBar);
        this.errorLayout = (ErrorStateBinding) bindings[4];
        setContainedBinding(this.errorLayout);
        setRootTag(root);
        // Each handler carries the source id that onClick switches on: 1 for the app bar, 2 for
        // the error layout.
        callback4 = new ClickHandler(this, 1);
        callback5 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
