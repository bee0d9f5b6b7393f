/*
 * Binds the purchase screen to an observable PurchaseViewState and a ContentModel, with an app bar
 * and an error-state layout included as child bindings. setProfile registers the state as observed
 * local field 0, so the state's property notifications reach onViewStateChanged, which turns each
 * property id into dirty bits. setContent only sets bit 0x2. executeBindings takes the flags,
 * reads only the state getters whose masks were hit, and pushes the results into views, both child
 * bindings and the component's loading adapter. invalidateAll sets bit 0x2000, which every mask
 * contains, and the three ClickHandler listeners attached on that pass route back through onClick
 * to the content model.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentPurchaseBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.BillingListener;
import com.cyvator.core.BillingPresenter;
import com.cyvator.core.ContentModel;
import com.cyvator.core.RationaleCallback;
import app.purchase2.PurchaseViewState;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtil;

public class PurchaseBinding extends FragmentPurchaseBinding implements ClickHandler.ClickListener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mRootFrame;
    private final CollapsingTitleBinding mAppBarLayout;
    private final FrameLayout mContentFrame;
    private final ErrorStateBinding mErrorLayout;
    private final ProgressBar mLoadingProgress;
    private final FrameLayout mRetryFrame;
    private final ProgressBar mRetryProgress;
    private final View.OnClickListener mRetryClickListener;
    private final View.OnClickListener mPurchaseClickListener;
    private final View.OnClickListener mErrorClickListener;
    private long mDirtyFlags;

    static {
        // The view array has 10 slots. Slot 1 includes the app bar layout (binding in slot 8) and
        // slot 3 the error layout (binding in slot 9). No id-only views are mapped, so the second
        // table is null.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"layout_purchase_appbar"}, new int[]{8},
                new int[]{R.layout.layout_purchase_appbar});
        sIncludes.setIncludes(3, new String[]{"layout_error"}, new int[]{9},
                new int[]{R.layout.layout_error});
        sViewsWithIds = null;
    }

    public PurchaseBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    // Marks the bindings that depend on the changed view state property as dirty.
    private boolean onViewStateChanged(PurchaseViewState list, int fieldId) {
        // Id 0 means the whole state changed, so it sets bit 0x1, which every getter mask in
        // executeBindings includes. Other ids set one or two bits. For example, id 110 sets 384 =
        // 0x100 | 0x80, so both the button text (mask 0x2101) and the button's enabled state (mask
        // 0x2081) are recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 334) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == 344) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 62) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        // Id 228 sets 48 = 0x20 | 0x10. That refreshes the loading progress visibility and the
        // shared visibility of the retry frame and list.
        if (fieldId == 228) {
            synchronized (this) {
                this.mDirtyFlags |= 48L;
            }
            return true;
        }
        // Id 123 sets 80 = 0x40 | 0x10. That refreshes the error layout's retry flag and the retry
        // frame and list visibility.
        if (fieldId == 123) {
            synchronized (this) {
                this.mDirtyFlags |= 80L;
            }
            return true;
        }
        if (fieldId == 110) {
            synchronized (this) {
                this.mDirtyFlags |= 384L;
            }
            return true;
        }
        // Ids 122, 118, 39 and 126 all share bit 0x80, so each of them only re-reads
        // getCanPurchase.
        if (fieldId == 122) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == 126) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == 264) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        // Any other id leaves the flags untouched and reports that nothing bound changed.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the state registered by setProfile, is observed. The short-circuit
        // keeps other field ids from reaching the cast.
        return localFieldId == 0 && this.onViewStateChanged((PurchaseViewState) object, fieldId);
    }

    @Override
    public void setContent(ContentModel Content) {
        // Bit 0x2 is excluded from the getter mask 0x3ffd and from every view mask. A new content
        // model alone therefore updates no views; it is read only when onClick runs.
        this.mContentModel = Content;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setProfile(PurchaseViewState Profile) {
        // Registration happens before assignment, so observation moves to the new state before it
        // is bound.
        this.updateRegistration(0, Profile);
        this.mItemModel = Profile;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(242);
        super.requestRebind();
    }

    // Dispatches a click to the content model according to the listener's id.
    @Override
    public final void onClick(int i, View view) {
        boolean nonNull;
        // Ids: 1 is the app bar navigation, 2 the error layout's action and 3 the action button.
        // Cases 1 and 3 cast the content model to RationaleCallback; a null model passes the cast,
        // and the click then does nothing.
        switch (i) {
            case 1: {
                final RationaleCallback mListener = (RationaleCallback) this.mContentModel;
                nonNull = (mListener != null ? true : false);
                if (nonNull) {
                    mListener.onAction();
                    return;
                }
                return;
            }
            case 2: {
                final ContentModel mContentModel = this.mContentModel;
                nonNull = (mContentModel != null ? true : false);
                if (nonNull) {
                    mContentModel.onDataChanged();
                    return;
                }
                return;
            }
            case 3: {
                final RationaleCallback mContentModel2 = (RationaleCallback) this.mContentModel;
                nonNull = (mContentModel2 != null ? true : false);
                if (nonNull) {
                    mContentModel2.onRationaleShown();
                    return;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        String priceText = null;
        boolean hasPendingBindings3 = false;
        final String buttonText;
        String couponCode = null;
        boolean hasPendingBindings5 = false;
        boolean hasPendingBindings6 = false;
        boolean hasPendingBindings7 = false;
        boolean hasPendingBindings8 = false;
        boolean paymentsEnabled;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PurchaseViewState mItemModel = this.mItemModel;
        // 0x3ffd covers every bit except the content bit 0x2. The getters run only when a state
        // bit or the full-rebind bit is pending; otherwise the else branch resets the locals.
        final long mDirtyFlags2 = mDirtyFlags & 0x3ffdL;
        if (mDirtyFlags2 != 0L) {
            // Each getter is guarded by its own mask and a null check. With no state, every
            // boolean stays false and the text values stay null.
            if ((mDirtyFlags & 0x2401L) != 0L && mItemModel != null) {
                mItemModel.isRemoving();
            }
            if ((mDirtyFlags & 0x2201L) != 0L && mItemModel != null) {
                hasPendingBindings8 = mItemModel.isProcessing();
            }
            if ((mDirtyFlags & 0x2041L) != 0L && mItemModel != null) {
                hasPendingBindings7 = mItemModel.isCouponApplied();
            }
            if ((mDirtyFlags & 0x3001L) != 0L && mItemModel != null) {
                mItemModel.isShowRemove();
            }
            if ((mDirtyFlags & 0x2801L) != 0L && mItemModel != null) {
                mItemModel.isRestoring();
            }
            if ((mDirtyFlags & 0x2011L) != 0L && mItemModel != null) {
                hasPendingBindings6 = mItemModel.isCouponIdle();
            }
            paymentsEnabled = false;
            // The button text is chosen even when the state is null: paymentsEnabled then stays
            // false, so the regular purchase text is used rather than the free one.
            if ((mDirtyFlags & 0x2101L) != 0L) {
                if (mItemModel != null) {
                    paymentsEnabled = mItemModel.isPaymentsEnabled();
                }
                if ((mDirtyFlags & 0x2101L) != 0L) {
                    if (paymentsEnabled) {
                        mDirtyFlags |= 32768L;
                    } else {
                        mDirtyFlags |= 16384L;
                    }
                }
                String s;
                if (paymentsEnabled) {
                    s = this.actionButton.getResources().getString(R.string.purchase_free_button_text);
                } else {
                    s = this.actionButton.getResources().getString(R.string.purchase_button_text);
                }
                buttonText = s;
            } else {
                buttonText = null;
            }
            if ((mDirtyFlags & 0x2009L) != 0L && mItemModel != null) {
                priceText = mItemModel.getPriceText();
            }
            if ((mDirtyFlags & 0x2005L) != 0L && mItemModel != null) {
                couponCode = mItemModel.getCouponCode();
            }
            if ((mDirtyFlags & 0x2021L) != 0L && mItemModel != null) {
                hasPendingBindings3 = mItemModel.isShowPrice();
            }
            if ((mDirtyFlags & 0x2081L) != 0L && mItemModel != null) {
                hasPendingBindings5 = mItemModel.getCanPurchase();
            }
        } else {
            buttonText = null;
            paymentsEnabled = false;
            hasPendingBindings5 = false;
            hasPendingBindings6 = false;
            hasPendingBindings7 = false;
            hasPendingBindings8 = false;
        }
        // Listeners and static texts are bound only on a full rebind.
        if ((mDirtyFlags & 0x2000L) != 0L) {
            // Navigation goes to onClick id 1, the error layout's action to id 2 and the action
            // button to id 3.
            this.mAppBarLayout.setNavClickListener(this.mErrorClickListener);
            // The error layout's heading, message and action label come from fixed resources, so
            // they depend on no state bits.
            this.mErrorLayout.setHeading(this.getRoot().getResources().getString(R.string.retry));
            this.mErrorLayout.setMessage(this.getRoot().getResources().getString(R.string.error_no_content_message));
            this.mErrorLayout.setActionLabel(this.getRoot().getResources().getString(R.string.error_no_content_title));
            this.mErrorLayout.setClickListener(this.mRetryClickListener);
            this.actionButton.setOnClickListener(this.mPurchaseClickListener);
        }
        if ((mDirtyFlags & 0x2005L) != 0L) {
            // The coupon code becomes the app bar title and the price text becomes its subtitle,
            // refreshed by property ids 334 and 344 respectively.
            this.mAppBarLayout.setTitle(couponCode);
        }
        if ((mDirtyFlags & 0x2009L) != 0L) {
            this.mAppBarLayout.setSubtitle(priceText);
        }
        if ((mDirtyFlags & 0x2041L) != 0L) {
            // The coupon-applied value drives the error layout's retry visibility. The coupon-idle
            // value further down shows or hides the retry frame and the list together.
            this.mErrorLayout.setRetryVisible(hasPendingBindings7);
        }
        if ((mDirtyFlags & 0x2021L) != 0L) {
            this.mLoadingProgress.setVisibility(VisibilityUtil.toVisibility(hasPendingBindings3));
        }
        if ((mDirtyFlags & 0x2011L) != 0L) {
            this.mRetryFrame.setVisibility(VisibilityUtil.toVisibility(hasPendingBindings6));
            this.recyclerView.setVisibility(VisibilityUtil.toVisibility(hasPendingBindings6));
        }
        // The processing value is applied twice: as the retry progress visibility, and through the
        // component's loading adapter on the action button. The constructor requires a binding
        // component for that second call.
        if ((mDirtyFlags & 0x2201L) != 0L) {
            this.mRetryProgress.setVisibility(VisibilityUtil.toVisibility(hasPendingBindings8));
            this.mBindingComponent.getAppBindingAdapters().setLoading(this.actionButton, hasPendingBindings8);
        }
        if ((mDirtyFlags & 0x2081L) != 0L) {
            this.actionButton.setEnabled(hasPendingBindings5);
        }
        if ((mDirtyFlags & 0x2101L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        // Both child bindings flush their pending updates after receiving new values in this pass.
        ViewDataBinding.executeBindingsOn(this.mAppBarLayout);
        ViewDataBinding.executeBindingsOn(this.mErrorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mAppBarLayout.hasPendingBindings()) {
            return true;
        }
        // Pending work in either child binding also counts.
        if (this.mErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is the full-rebind bit shared by every mask, so this one bit forces all
            // getters, listeners and texts to be reapplied.
            this.mDirtyFlags = 8192L;
        }
        this.mAppBarLayout.invalidateAll();
        this.mErrorLayout.invalidateAll();
        this.requestRebind();
    }

    private PurchaseBinding(DataBindingComponent component, View root, Object[] object) {
        // One observable local field is declared, matching the state that setProfile registers.
        // Slots 1, 6 and 2 go to the superclass views.
        super(component, root, 1, (CoordinatorLayout) object[1], (Button) object[6], (RecyclerView) object[2]);
        // The flags start as all ones until the invalidateAll call below narrows them to 0x2000.
        this.mDirtyFlags = -1L;
        // A binding component is required up front, since executeBindings calls mBindingComponent
        // for the loading adapter.
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.root.setTag(null);
        this.mRootFrame = (FrameLayout) object[0];
        this.mRootFrame.setTag(null);
        this.mAppBarLayout = (CollapsingTitleBinding) object[8];
        // Each included binding is registered as a contained child of this one.
        this.setContainedBinding(this.mAppBarLayout);
        this.mContentFrame = (FrameLayout) object[3];
        this.mContentFrame.setTag(null);
        this.mErrorLayout = (ErrorStateBinding) object[9];
        this.setContainedBinding(this.mErrorLayout);
        this.mLoadingProgress = (ProgressBar) object[4];
        this.mLoadingProgress.setTag(null);
        this.mRetryFrame = (FrameLayout) object[5];
        this.mRetryFrame.setTag(null);
        this.mRetryProgress = (ProgressBar) object[7];
        this.mRetryProgress.setTag(null);
        this.actionButton.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        // These ids must agree with the cases in onClick.
        this.mRetryClickListener = new ClickHandler(this, 2);
        this.mPurchaseClickListener = new ClickHandler(this, 3);
        this.mErrorClickListener = new ClickHandler(this, 1);
        // Schedules the first full pass, which attaches listeners and fills every view.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
