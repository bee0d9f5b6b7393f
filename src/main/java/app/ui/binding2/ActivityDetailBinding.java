/*
 * Binds a collapsing header screen to a HeaderItem model and an ActionHandler, switches between
 * two included header layouts and wires a click on the header image. Setters and observed-field
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots
 * and clears those bits and updates only the views whose masks match. Bit 0x4 marks a new model,
 * 0x8 a new handler, 0x10 a change to model property 228 and 0x20 a full invalidation. The two
 * included bindings are invalidated, checked for pending work and executed together with this one.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.factory.ActionHandler;
import app.ui.binding.VisibilityUtil;
import callback.ClickHandler;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.myperformanceiq.yogasix.R;
import app.viewmodel3.HeaderItem;

public class ActivityDetailBinding extends CollapsingHeaderBinding  implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots match the count passed to mapBindings. The two includes sit under
        // the view in slot 1 and take slots 4 and 5, which the constructor casts to
        // ItemTextPairBinding and OptionsBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"part_performance_header", "guest_part_performance_header"},
            new int[] {4, 5},
            new int[] {R.layout.part_performance_header,
                R.layout.guest_part_performance_header});
        sViewsWithIds = new SparseIntArray();
        // The header image is located by its id and placed in slot 6.
        sViewsWithIds.put(R.id.header_image, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;

    /**
     * Starts with every bit set, but invalidateAll in the constructor narrows it to 0x20 before
     * the first bind.
     */
    private long mDirtyFlags = -1L;

    public ActivityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved: 0 for the footer include, 1 for the header include
        // and 2 for the header model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[0]
            , (CollapsingToolbarLayout) bindings[1]
            , (OptionsBinding) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ItemTextPairBinding) bindings[4]
        );
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        // Registering each include as a contained binding means a rebind requested by the include
        // is scheduled through this binding.
        setContainedBinding(this.headerInclude);
        this.headerImage.setTag(null);
        setContainedBinding(this.footerInclude);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 alone matches every mask tested in executeBindings, so the next pass recomputes all
        // views from the current fields.
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        // The includes are invalidated too, so they rebind fully in the same pass.
        footerInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, because executeBindings also runs their bindings.
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        switch (localFieldID) {
        case 0 :
            return onChangeFooterInclude((ItemTextPairBinding) object, fieldID);
        case 1 :
            return onChangeHeaderInclude((OptionsBinding) object, fieldID);
        case 2 :
            return onChangeModel((HeaderItem) object, fieldID);
        }
        return false;
    }
    private boolean onChangeFooterInclude(ItemTextPairBinding FooterInclude, int fieldID) {
        // fieldID 0 is data binding's whole-object change notification. Returning true tells the
        // framework the change was handled and a rebind is due.
        if (fieldID == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderInclude(OptionsBinding HeaderInclude, int fieldID) {
        if (fieldID == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(HeaderItem Model, int fieldID) {
        if (fieldID == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldID == 228) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHeaderModel(@Nullable HeaderItem HeaderModel) {
        // Moves the slot-2 observer to the new model so its later property changes reach
        // onChangeModel. Passing null just drops the observer.
        updateRegistration(2, HeaderModel);
        this.headerModel = HeaderModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setProfileModel(@Nullable ActionHandler ProfileModel) {
        // The handler is not observed, so only calling this setter again re-pushes it to the
        // header include, through bit 0x8 and mask 0x28.
        this.profileModel = ProfileModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceID, View view) {
        // localize variables for thread safety
        ActionHandler profileModel = this.profileModel;

        // A click that arrives before any handler is set does nothing.
        if (profileModel != null) {
            profileModel.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs while the views update sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        HeaderItem headerModel = this.headerModel;
        ActionHandler profileModel = this.profileModel;

        boolean headerVisible = false;
        boolean guest = false;
        boolean notGuest = false;
        int guestHeaderVisibility = 0;
        int performanceHeaderVisibility = 0;

        if ((dirtyFlags & 0x34L) != 0) {
                // A null model leaves headerVisible and guest false. The performance header then
                // shows, the guest header is GONE and the container gets toVisibility(false).
                if (headerModel != null) {
                    headerVisible = headerModel.isHeaderVisible();
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(headerModel != null) {
                        guest = headerModel.isGuest();
                    }
                    if((dirtyFlags & 0x24L) != 0) {
                        if(guest) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // the guest header is shown for guests, the performance header otherwise
                    guestHeaderVisibility = ((guest) ? (View.VISIBLE) : (View.GONE));
                    notGuest = !(guest);
                    if((dirtyFlags & 0x24L) != 0) {
                        if(notGuest) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    performanceHeaderVisibility = ((notGuest) ? (View.VISIBLE) : (View.GONE));
                }
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // headerInclude is the guest layout from slot 5 and footerInclude the performance
            // layout from slot 4, so exactly one of them is VISIBLE after this block. Example:
            // isGuest() true gives the guest header VISIBLE and the performance header GONE.
            this.headerInclude.getRoot().setVisibility(guestHeaderVisibility);
            this.footerInclude.setItem(headerModel);
            this.footerInclude.getRoot().setVisibility(performanceHeaderVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.headerInclude.setOptionsModel(profileModel);
        }
        // Only a full invalidation re-attaches the listener, since mCallback3 never changes after
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.headerImage.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView3.setVisibility(VisibilityUtil.toVisibility(headerVisible));
        }
        // The children bind after their variables and visibility are set above, so they see the
        // new model in the same pass.
        executeBindingsOn(footerInclude);
        executeBindingsOn(headerInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
