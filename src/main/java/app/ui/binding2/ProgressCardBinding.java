/*
 * Binds a progress card to an observed BookingsViewModel and a HomeScreenView. setFirst registers
 * the view model as field 0; onViewModelChanged turns each reported property id into a dirty bit.
 * executeBindings re-reads only the getters whose bit is set, then pushes values into the views
 * and into an included item_error_retry binding. That included binding is invalidated, checked for
 * pending work and executed along with this one. The button's click goes through a ClickHandler to
 * onClick, which calls showNoNetwork.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.VisibilityUtil;
import app.viewmodel2.BookingsViewModel;
import home.view.HomeScreenView;
import callback.ClickHandler;
import callback.ClickHandler.ClickListener;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.mvp.LoadState;

public class ProgressCardBinding extends ContainerBinding implements ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Layout slot 1, the FrameLayout, includes item_error_retry, whose binding lands at slot 8
        // of the nine-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"item_error_retry"}, new int[]{8}, new int[]{R.layout.item_error_retry});
        sViewsWithIds = null;
    }

    /**
     * Receives the load state, count, limit and screen, and runs its own bindings at the end of
     * each pass here.
     */
    private final CounterBindingBase mboundView8;
    private final com.google.android.material.card.MaterialCardView mboundView0;
    private final android.widget.FrameLayout mboundView1;
    /**
     * Bits: 1 whole view model, 2 screen, 4 to 256 single view-model properties, 512 full refresh.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final Button mboundView5;
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView6;
    private final android.widget.LinearLayout mboundView7;
    private final android.view.View.OnClickListener mCallback;

    public ProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // One observable field is declared, local id 0, matching the view model registered in
        // setFirst.
        super(
                bindingComponent,
                root,
                1,
                (android.widget.LinearLayout) objects[2]
        );
        this.container.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) objects[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) objects[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (CounterBindingBase) objects[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView8);
        this.mboundView3 = (android.widget.TextView) objects[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) objects[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) objects[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.facebook.shimmer.ShimmerFrameLayout) objects[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) objects[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    private boolean onViewModelChanged(BookingsViewModel viewModel, int fieldId) {
        // fieldId 0 sets bit 1, which every view-model mask includes; each other known id sets one
        // bit, e.g. 334 sets 32, which reruns the subtitle block under mask 545. An unknown id
        // returns false and marks nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 318) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 344) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 334) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 65) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 244) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((BookingsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFirst(BookingsViewModel viewModel) {
        // Registering the view model as observed field 0 routes its property changes to
        // onViewModelChanged.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setSecond(HomeScreenView screen) {
        // The screen is not observed; bit 2 only re-passes it to the included binding under mask
        // 514, while onClick reads mScreen at each click.
        this.mScreen = screen;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because only one callback exists; a click before setSecond does
        // nothing.
        HomeScreenView screen = mScreen;
        boolean screenJavaLangObjectNull = false;
        if ((screen != null)) {
            screenJavaLangObjectNull = true;
        }
        if (screenJavaLangObjectNull) {
            screen.showNoNetwork();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeScreenView screen = mScreen;
        boolean viewModelLoading = false;
        boolean viewModelData = false;
        boolean viewModelChecked = false;
        boolean viewModelContentVisible = false;
        boolean viewModelSubtitleVisible = false;
        String viewModelTitle = null;
        String viewModelSubtitle = null;
        String viewModelButtonText = null;
        LoadState viewModelLoadState = null;
        int viewModelCount = 0;
        int viewModelLimit = 0;
        Drawable viewModelCheckDrawable = null;
        BookingsViewModel viewModel = mViewModel;
        // 1021 covers every view-model bit plus full refresh, so no getter runs when only the
        // screen changed.
        if ((dirtyFlags & 1021L) != 0) {
            if ((dirtyFlags & 517L) != 0) {
                if (viewModel != null) {
                    viewModelLoadState = viewModel.getLoadState();
                }
                // A null view model leaves the state null, so both flags are false and the
                // container and shimmer both get toVisibility(false); LOADING shows only the
                // shimmer, DATA only the container.
                viewModelLoading = (viewModelLoadState == LoadState.LOADING);
                viewModelData = (viewModelLoadState == LoadState.DATA);
            }
            if ((dirtyFlags & 529L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
            }
            if ((dirtyFlags & 513L) != 0) {
                if (viewModel != null) {
                    // The getErrorRes result is passed on as the included binding's count.
                    viewModelCount = viewModel.getErrorRes();
                }
            }
            if ((dirtyFlags & 769L) != 0) {
                if (viewModel != null) {
                    viewModelContentVisible = viewModel.isSelected();
                }
            }
            if ((dirtyFlags & 545L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // A null subtitle counts as visible while an empty one hides the view, e.g. an
                // empty string gives false and any non-empty text gives true.
                viewModelSubtitleVisible = ((viewModelSubtitle != null) ? viewModelSubtitle.isEmpty() : false) ? false : true;
            }
            if ((dirtyFlags & 641L) != 0) {
                if (viewModel != null) {
                    viewModelLimit = viewModel.getCount();
                }
            }
            if ((dirtyFlags & 521L) != 0) {
                if (viewModel != null) {
                    viewModelChecked = viewModel.isCheckedIn();
                }
                if ((dirtyFlags & 521L) != 0) {
                    if (viewModelChecked) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                if (viewModelChecked) {
                    // Without a check-in the drawable stays null, so setDrawableStart receives
                    // null.
                    viewModelCheckDrawable = resources.ContextDrawables.getDrawable(this.mboundView3.getContext(), R.drawable.ic_check);
                }
            }
            if ((dirtyFlags & 577L) != 0) {
                if (viewModel != null) {
                    viewModelButtonText = viewModel.getButtonTitle();
                }
            }
        }
        if ((dirtyFlags & 517L) != 0) {
            this.container.setVisibility(VisibilityUtil.toVisibility(viewModelData));
            // The raw load state is also handed to the included binding.
            this.mboundView8.setViewModel(viewModelLoadState);
            this.mboundView6.setVisibility(VisibilityUtil.toVisibility(viewModelLoading));
        }
        if ((dirtyFlags & 513L) != 0) {
            this.mboundView8.setCount(viewModelCount);
        }
        if ((dirtyFlags & 514L) != 0) {
            this.mboundView8.setItem(screen);
        }
        if ((dirtyFlags & 641L) != 0) {
            this.mboundView8.setLimit(viewModelLimit);
        }
        if ((dirtyFlags & 521L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView3, viewModelCheckDrawable);
        }
        if ((dirtyFlags & 529L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
        }
        if ((dirtyFlags & 545L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSubtitle);
            this.mboundView4.setVisibility(VisibilityUtil.toVisibility(viewModelSubtitleVisible));
        }
        if ((dirtyFlags & 512L) != 0) {
            // The click listener is attached only on a full refresh.
            this.mboundView5.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 577L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelButtonText);
        }
        if ((dirtyFlags & 769L) != 0) {
            this.mboundView7.setVisibility(VisibilityUtil.toVisibility(viewModelContentVisible));
        }
        // Runs the included binding's pending work immediately, after every value for it has been
        // set above.
        ViewDataBinding.executeBindingsOn(this.mboundView8);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts.
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512;
        }
        // Marks the included binding fully dirty along with this one.
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
