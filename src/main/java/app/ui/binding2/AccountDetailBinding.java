/*
 * Binds an account detail screen: seven setters fill a list, an empty-state text, a progress bar,
 * an action button and an included toolbar binding. Each setter stores its value, ORs one bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later swaps the flags
 * for zero and updates only the views whose bit mask matches. Bit 0x80 is the full-refresh marker
 * from invalidateAll and is part of every mask. Clicks on three views reach onClick through
 * ClickDispatcher ids, and onClick reads the current filter when the click happens.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentAccountDetailBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.account.factory.AccountActions;
import app.ui.binding.VisibilityUtils;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ActionCallback;
import callback.ClickDispatcher;

public class AccountDetailBinding extends FragmentAccountDetailBinding implements ClickDispatcher.ClickHandler {

    /**
     * Eight binding slots; slot 6 holds the toolbar binding from the layout included inside the
     * view at slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the privacy_policy view id to slot 7, so mapBindings finds that view by id.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll replaces it with 0x80;
     * bits 0x1 to 0x40 mark the seven variables and 0x80 marks a full refresh.
     */
    private long mDirtyFlags = -1;
    
    private final FrameLayout mboundView0;
    
    /**
     * Included toolbar binding; this binding pushes the title, labels and listeners into it and
     * flushes it at the end of executeBindings.
     */
    private final ToolbarBinding mboundView1;
    
    private final ProgressBar mboundView4;
    
    /**
     * ClickDispatcher id 3, attached to actionButton; onClick maps it to onMainButtonClick.
     */
    private final View.OnClickListener mCallback5;
    /**
     * Id 1, the toolbar nav click, mapped to onAction.
     */
    private final View.OnClickListener mCallback6;
    /**
     * Id 2, the toolbar action click, mapped to onActionClick with the current timeText.
     */
    private final View.OnClickListener mCallback4;
    
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"layout_account_detail_appbar"}, new int[]{6}, new int[]{R.layout.layout_account_detail_appbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.privacy_policy, 7);
    }

    public AccountDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * The casts follow the base constructor's order: emptyText, list, actionButton, the
     * privacy_policy text view and coordinator. The 0 tells the base class that no observable
     * fields are watched.
     */
    private AccountDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RecyclerView) bindings[2]
            , (Button) bindings[5]
            , (TextView) bindings[7]
            , (CoordinatorLayout) bindings[1]);
        this.emptyText.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ToolbarBinding) bindings[6];
        // Links the toolbar binding to this one as its container.
        this.setContainedBinding(this.mboundView1);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.actionButton.setTag(null);
        this.coordinator.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickDispatcher(this, 3);
        mCallback6 = new ClickDispatcher(this, 1);
        mCallback4 = new ClickDispatcher(this, 2);
        // Sets the full-refresh bit so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
    @Override
    public void setSearchQuery(String home) {
        this.sortOrder = home;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setFilter(AccountActions filter) {
        // No mask in executeBindings tests bit 16; onClick reads this.filter at click time, so a
        // new filter applies to the next click.
        this.filter = filter;
        synchronized(this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean guest) {
        // Stores into the empty field, which executeBindings reads as guest. Bit 4 is in the 0x84,
        // 0x85, 0x86 and 0xc4 masks because guest picks every switched text.
        this.empty = guest;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }
    @Override
    public void setEmpty(boolean empty) {
        // Stores into the loading field; bit 8 drives the 0x88 block, where the list gets !loading
        // and the progress bar gets loading.
        this.loading = empty;
        synchronized(this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    @Override
    public void setDateText(String selectedDateText) {
        // Stores into the searchQuery field; bit 1 only feeds the secondary label through the 0x85
        // block.
        this.searchQuery = selectedDateText;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    @Override
    public void setTimeText(String timeText) {
        // Bit 64 feeds the subtitle (0xc0) and the action label for non-guests (0xc4); onClick
        // also reads this value.
        this.timeText = timeText;
        synchronized(this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(324);
        super.requestRebind();
    }
    @Override
    public void setSortOrder(String sortOrder) {
        // Stores into the dateText field; bit 32 updates emptyText and the toolbar nav label
        // through the 0xa0 block.
        this.dateText = sortOrder;
        synchronized(this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            // filter
            ActionCallback filter = this.filter;
            // filter != null
            boolean filterJavaLangObjectNull = false;



            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {




                filter.onAction();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // timeText
            java.lang.String timeText = this.timeText;
            // filter
            AccountActions filter = this.filter;
            // filter != null
            boolean filterJavaLangObjectNull = false;



            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {




                // Passes the timeText current at click time, which can differ from the last bound
                // value.
                filter.onActionClick(timeText);
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // filter
            AccountActions filter = this.filter;
            // filter != null
            boolean filterJavaLangObjectNull = false;



            filterJavaLangObjectNull = (filter) != (null);
            if (filterJavaLangObjectNull) {




                filter.onMainButtonClick();
            }
            break;
        }
        }
    }
    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock, so a setter that runs during this pass marks
        // and schedules a new rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // searchQuery
        java.lang.String searchQuery = this.searchQuery;
        // sortOrder
        java.lang.String sortOrder = this.sortOrder;
        // guest
        boolean guest = this.empty;
        // empty
        boolean empty = this.loading;
        // dateText
        java.lang.String dateText = this.dateText;
        // timeText
        java.lang.String timeText = this.timeText;
        // guest ? @string/get_started : @string/button_title_logout
        java.lang.String guestMboundView5getResourcesGetStringMboundView5GuestR1_string_get_started_MboundView5getResourcesGetStringR1_string_button_title_logout = null;
        // !empty
        boolean empty1 = false;
        // guest ? @string/guest_title : searchQuery
        java.lang.String guestGetRootGetResourcesGetStringR1_string_guest_titleSearchQuery = null;
        // guest ? @string/guest_subtitle : timeText
        java.lang.String guestGetRootGetResourcesGetStringR1_string_guest_subtitleAndroidSupportDesignResourcesEmpty = null;
        // guest ? "" : sortOrder
        java.lang.String guestSortOrderEmpty = null;

        // 0xc7 is the union of 0x80, 0x40, 0x4, 0x2 and 0x1. A full refresh or any change to
        // guest, timeText, sortOrder or searchQuery recomputes the guest-dependent strings below.
        if ((dirtyFlags & 0xc7L) != 0) {


                if ((dirtyFlags & 0x84L) != 0) {
                    if(guest) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x85L) != 0) {
                    if(guest) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x86L) != 0) {
                    if(guest) {
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if(guest) {
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            // Example: setLoading(true) sets bit 4, 0x84 matches, and the button reads
            // get_started; with guest false it reads button_title_logout.
            if((dirtyFlags & 0x84L) != 0) {
                // guest ? @string/get_started : @string/button_title_logout
                guestMboundView5getResourcesGetStringMboundView5GuestR1_string_get_started_MboundView5getResourcesGetStringR1_string_button_title_logout = ((guest) ? (actionButton.getResources().getString(R.string.get_started)) : (actionButton.getResources().getString(R.string.button_title_logout)));
            }
            // Guests see the guest_title resource; other users see searchQuery, which setDateText
            // writes.
            if((dirtyFlags & 0x85L) != 0) {
                // guest ? @string/guest_title : searchQuery
                guestGetRootGetResourcesGetStringR1_string_guest_titleSearchQuery = ((guest) ? (getRoot().getResources().getString(R.string.guest_title)) : (searchQuery));
            }
            if((dirtyFlags & 0x86L) != 0) {
                // guest ? "" : sortOrder
                guestSortOrderEmpty = ((guest) ? ("") : (sortOrder));
            }
            if((dirtyFlags & 0xc4L) != 0) {
                // guest ? @string/guest_subtitle : timeText
                guestGetRootGetResourcesGetStringR1_string_guest_subtitleAndroidSupportDesignResourcesEmpty = ((guest) ? (getRoot().getResources().getString(R.string.guest_subtitle)) : (timeText));
            }
        }
        // Handled outside the 0xc7 block because 0x88 is not contained in 0xc7.
        if((dirtyFlags & 0x88L) != 0) {
            // !empty
            empty1 = !empty;
        }
        // batch finished

        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, dateText);
            this.mboundView1.setNavLabel(dateText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The list gets the negation of the flag the progress bar gets.
            list.setVisibility(VisibilityUtils.toVisibility(empty1));
            mboundView4.setVisibility(VisibilityUtils.toVisibility(empty));
        }
        if ((dirtyFlags & 0x86L) != 0) {
            mboundView1.setTitle(guestSortOrderEmpty);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            mboundView1.setExpanded(guest);
            TextViewBindingAdapter.setText(this.actionButton, guestMboundView5getResourcesGetStringMboundView5GuestR1_string_get_started_MboundView5getResourcesGetStringR1_string_button_title_logout);
        }
        // Listeners are attached only on a full refresh, since the callback objects are fixed at
        // construction.
        if ((dirtyFlags & 0x80L) != 0) {
            mboundView1.setNavClickListener(mCallback6);
            mboundView1.setActionClickListener(mCallback4);
            actionButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The subtitle shows timeText for guests too; only the action label switches to
            // guest_subtitle.
            mboundView1.setSubtitle(timeText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            mboundView1.setActionLabel(guestGetRootGetResourcesGetStringR1_string_guest_subtitleAndroidSupportDesignResourcesEmpty);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            mboundView1.setSecondaryLabel(guestGetRootGetResourcesGetStringR1_string_guest_titleSearchQuery);
        }
        // Runs the toolbar's pending bindings now, so the values just set reach its views in the
        // same pass.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: every mask includes 0x80, so this one bit reruns every
            // block.
            mDirtyFlags = 128;
        }
        // The included toolbar keeps its own flags, so it is invalidated separately.
        mboundView1.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
