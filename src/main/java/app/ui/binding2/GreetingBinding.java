/*
 * Binds a screen made of a list, a progress bar, an included app bar binding and an included error
 * binding, driven by seven setters. Each setter ORs a bit into mDirtyFlags under the lock and
 * requests a rebind. executeBindings takes and clears the flags, then updates the views whose mask
 * matches, with invalidateAll's 0x100 in every mask. Two clicks, the app bar's nav click and the
 * error binding's click listener, reach onClick through ClickDispatcher ids 1 and 2.
 */
package app.ui.binding2;

import com.cyvator.databinding.ErrorRetryLayoutBinding;
import com.cyvator.databinding.FragmentNotificationSettingBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.factory.NotificationActions;
import app.ui.binding.VisibilityUtils;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ActionCallback;
import callback.ClickDispatcher;

public class GreetingBinding extends FragmentNotificationSettingBinding implements ClickDispatcher.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Bits: 0x1 error, 0x2 sortOption, 0x4 title, 0x10 empty, 0x20 visible, 0x40 loading, 0x80
     * selected, 0x100 full refresh. The value is -1 until the constructor's invalidateAll sets
     * 0x100.
     */
    private long mDirtyFlags = -1;

    // views
    
    private final FrameLayout mboundView0;
    
    /**
     * App bar binding included at slot 4 inside the coordinator at slot 1.
     */
    private final GreetingAppbarBinding mboundView1;

    /**
     * Error binding included at slot 5 in the same coordinator.
     */
    private final ErrorRetryLayoutBinding mboundView2;

    private final ProgressBar mboundView3;
    /**
     * Id 1, the app bar nav click, mapped to onAction.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Id 2, the error binding's click, mapped to onErrorActionClick with the current loading
     * value.
     */
    private final View.OnClickListener mCallback3;
    
    static {
        // Six slots: 0 root, 1 coordinator, 2 list, 3 progress bar, and 4 and 5 the two included
        // bindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(1, new String[]{"layout_greeting_appbar", "error_retry_layout"},
            new int[]{4, 5}, new int[]{R.layout.layout_greeting_appbar, R.layout.error_retry_layout});
        VIEWS_WITH_IDS = null;
    }

    public GreetingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private GreetingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[1]
            , (RecyclerView) bindings[2]);
        this.coordinator.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (GreetingAppbarBinding) bindings[4];
        this.setContainedBinding(this.mboundView1);
        this.mboundView2 = (ErrorRetryLayoutBinding) bindings[5];
        this.setContainedBinding(this.mboundView2);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 1);
        mCallback3 = new ClickDispatcher(this, 2);
        // Sets bit 0x100 so the first pass fills every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
    @Override
    public void setTitle(String home) {
        // Stores into title; bit 4 feeds the app bar's setGreeting via 0x104.
        this.title = home;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setSortOption(NotificationActions sortOption) {
        // No mask in executeBindings tests bit 2; onClick reads sortOption at click time.
        this.sortOption = sortOption;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean listVisible) {
        // Stores into the error field; bit 1 sets the list's visibility via 0x101.
        this.error = listVisible;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setEmpty(boolean empty) {
        // Stores into the loading field; bit 64 picks the three error-binding strings, and
        // onErrorActionClick receives this value.
        this.loading = empty;
        synchronized(this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setError(boolean error) {
        // Stores into the empty field; bit 16 feeds the error binding's setActive via 0x110.
        this.empty = error;
        synchronized(this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        // Bit 128 drives the progress bar's visibility through 0x180.
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        // Bit 32 feeds the error binding's setVisible via 0x120.
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // sortOption
            ActionCallback sortOption = this.sortOption;
            // sortOption != null
            boolean sortOptionJavaLangObjectNull = false;



            sortOptionJavaLangObjectNull = (sortOption) != (null);
            if (sortOptionJavaLangObjectNull) {




                sortOption.onAction();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // sortOption
            NotificationActions sortOption = this.sortOption;
            // loading
            boolean loading = this.loading;
            // sortOption != null
            boolean sortOptionJavaLangObjectNull = false;



            sortOptionJavaLangObjectNull = (sortOption) != (null);
            if (sortOptionJavaLangObjectNull) {




                // Passes loading as read at click time.
                sortOption.onErrorActionClick(loading);
            }
            break;
        }
        }
    }
    @Override
    protected void executeBindings() {
        // The flags are swapped for zero under the lock, so a setter running during this pass
        // schedules another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // error
        boolean error = this.error;
        // title
        java.lang.String title = this.title;
        // empty
        boolean empty = this.empty;
        // visible
        boolean visible = this.visible;
        // loading
        boolean empty1 = this.loading;
        // selected
        boolean selected = this.selected;
        // empty1 ? @string/error_generic_title : @string/title_notifications_off
        java.lang.String emptyMboundView2getRootGetResourcesGetStringMboundView2EmptyR1_string_error_generic_titleMboundView2getRootGetResourcesGetStringR1_string_title_notifications_off = null;
        // empty1 ? @string/retry : @string/title_settings
        java.lang.String emptyMboundView2getRootGetResourcesGetStringR1_string_retryMboundView2getRootGetResourcesGetStringR1_string_title_settings = null;
        // empty1 ? @string/error_generic_subtitle : @string/body_notifications_off
        java.lang.String emptyMboundView2getRootGetResourcesGetStringR1_string_error_generic_subtitleMboundView2getRootGetResourcesGetStringR1_string_body_notifications_off = null;

        // Example: setEmpty(true) sets loading and bit 0x40, so the label becomes
        // error_generic_title, the hint error_generic_subtitle and the subtitle retry. With
        // loading false they are title_notifications_off, body_notifications_off and
        // title_settings.
        if ((dirtyFlags & 0x140L) != 0) {
            if((dirtyFlags & 0x140L) != 0) {
                if(empty1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }

            // empty1 ? @string/error_generic_title : @string/title_notifications_off
            emptyMboundView2getRootGetResourcesGetStringMboundView2EmptyR1_string_error_generic_titleMboundView2getRootGetResourcesGetStringR1_string_title_notifications_off = ((empty1) ? (getRoot().getResources().getString(R.string.error_generic_title)) : (getRoot().getResources().getString(R.string.title_notifications_off)));
            // empty1 ? @string/error_generic_subtitle : @string/body_notifications_off
            emptyMboundView2getRootGetResourcesGetStringR1_string_error_generic_subtitleMboundView2getRootGetResourcesGetStringR1_string_body_notifications_off = ((empty1) ? (getRoot().getResources().getString(R.string.error_generic_subtitle)) : (getRoot().getResources().getString(R.string.body_notifications_off)));
            // empty1 ? @string/retry : @string/title_settings
            emptyMboundView2getRootGetResourcesGetStringR1_string_retryMboundView2getRootGetResourcesGetStringR1_string_title_settings = ((empty1) ? (getRoot().getResources().getString(R.string.retry)) : (getRoot().getResources().getString(R.string.title_settings)));

        }
        // batch finished
        if ((dirtyFlags & 0x101L) != 0) {
            list.setVisibility(VisibilityUtils.toVisibility(error));
        }
        // Values set only on a full refresh: the nav listener, the nav_title_notifications
        // subtitle and the error binding's click listener.
        if ((dirtyFlags & 0x100L) != 0) {
            mboundView1.setNavClickListener(mCallback2);
            mboundView1.setSubtitle(getRoot().getResources().getString(R.string.nav_title_notifications));
            mboundView2.setOnClick(mCallback3);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            mboundView1.setGreeting(title);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            mboundView2.setVisible(visible);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            mboundView2.setSubtitle(emptyMboundView2getRootGetResourcesGetStringR1_string_retryMboundView2getRootGetResourcesGetStringR1_string_title_settings);
            mboundView2.setHint(emptyMboundView2getRootGetResourcesGetStringR1_string_error_generic_subtitleMboundView2getRootGetResourcesGetStringR1_string_body_notifications_off);
            mboundView2.setLabel(emptyMboundView2getRootGetResourcesGetStringMboundView2EmptyR1_string_error_generic_titleMboundView2getRootGetResourcesGetStringR1_string_title_notifications_off);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            mboundView2.setActive(empty);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            mboundView3.setVisibility(VisibilityUtils.toVisibility(selected));
        }
        // Flushes both included bindings so the values set here reach their views in this pass.
        ViewDataBinding.executeBindingsOn(mboundView1);
        ViewDataBinding.executeBindingsOn(mboundView2);
    }

    @Override
    public boolean hasPendingBindings() {
        // Also pending while either included binding has its own dirty state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x100 is enough because every mask includes it.
            mDirtyFlags = 256;
        }
        // The included bindings hold their own flags, so each is invalidated separately.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
