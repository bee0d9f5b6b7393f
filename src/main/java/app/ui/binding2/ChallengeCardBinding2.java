/*
 * Binds a card layout to a BadgesViewModel item and a HomeRetryView presenter, and forwards values
 * derived from the item into an included retry layout held as a CounterBindingBase. Setters and
 * observed item changes only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits, pushes only the affected values into the included binding and then runs it.
 * The bits are 0x1 for a new item, 0x2 for the presenter, 0x4 and 0x8 for item property ids 244
 * and 318, and 0x10 for a full refresh. A click on either the card or the button reaches the
 * presenter's onRetry through onClick.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.myperformanceiq.yogasix.R;

import callback.ClickHandler;
import app.viewmodel2.BadgesViewModel;
import home.view.HomeRetryView;

public class ChallengeCardBinding2 extends ButtonListBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. View 1 hosts the item_error_retry include, which is stored
        // at slot 3, and slots 4 and 5 are filled by looking up view ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"item_error_retry"}, new int[]{3}, new int[]{R.layout.item_error_retry});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.challenges_recycler, 5);
    }
    private final com.google.android.material.card.MaterialCardView mCard;
    private final app.ui.binding2.CounterBindingBase mRetryBinding;
    private final android.view.View.OnClickListener mCardListener;
    private final android.view.View.OnClickListener mRetryListener;
    private long mDirtyFlags = -1;

    public ChallengeCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChallengeCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which setItem fills through
        // updateRegistration(0, ...). Slot 0, the card root, is kept in this class and not passed
        // to the superclass.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.button.setTag(null);
        this.mCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mCard.setTag(null);
        this.mRetryBinding = (app.ui.binding2.CounterBindingBase) bindings[3];
        // Registers the include as a child binding so it is tied to this binding's lifecycle.
        setContainedBinding(mRetryBinding);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCardListener = new ClickHandler(this, 1);
        mRetryListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bits rather than OR-ing them. Every mask in executeBindings
                // contains 0x10, so one pass recomputes every value and reattaches the listeners.
                mDirtyFlags = 0x10L;
        }
        mRetryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either it or the included retry binding has changes not
        // yet applied.
        if (mRetryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(HomeRetryView Presenter) {
        super.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setItem(BadgesViewModel Item) {
        // Registers the new item in slot 0 so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Item);
        super.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private boolean onChangeItem(BadgesViewModel object, int fieldId) {
        // Field id 0 sets the same bit as setItem, so every item-derived value is read again. Id
        // 244 refreshes only the badge count and id 318 only the load state. Any other id returns
        // false and changes nothing.
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 244: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 318: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((BadgesViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Both sources call onRetry. If no presenter is set, the click does nothing.
        switch(sourceId) {
        case 1: {
            // presenter
            HomeRetryView presenter = super.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {



                presenter.onRetry();
            }
            break;
        }
        case 2: {
            // presenter
            HomeRetryView presenter = super.presenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter != null
            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {



                presenter.onRetry();
            }
            break;
        }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear the bits under the lock. A setter that runs during this pass then marks
        // bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter
        HomeRetryView presenter = super.presenter;
        // item
        BadgesViewModel item = super.item;
        // item != null ? item.getLoadState() : null
        com.cyvator.core.mvp.LoadState itemGetLoadState = null;
        // item != null ? item.getErrorRes() : 0
        int ErrorRes = 0;
        // item != null ? item.getBadgeCount() : 0
        int BadgeCount = 0;


        // Each mask is the full-refresh bit plus the bits that can change that value. For example,
        // a change to property 318 sets 0x8, which matches 0x19 but neither 0x11 nor 0x15. Only
        // the load state is read, and the error and badge setters below are skipped because the
        // same masks guard them.
        if ((dirtyFlags & 0x19L) != 0) {
            // read item != null ? item.getLoadState() : null
            itemGetLoadState = (item != null) ? item.getLoadState() : null;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // read item != null ? item.getErrorRes() : 0
            ErrorRes = (item != null) ? item.getErrorRes() : 0;
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // read item != null ? item.getBadgeCount() : 0
            BadgeCount = (item != null) ? item.getBadgeCount() : 0;
        }
        // Listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(this.mRetryListener);
            this.mCard.setOnClickListener(this.mCardListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The error resource goes into setCount and the badge count into setLimit. With a null
            // item both are 0 and the load state is null.
            this.mRetryBinding.setCount(ErrorRes);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mRetryBinding.setItem(presenter);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.mRetryBinding.setLimit(BadgeCount);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mRetryBinding.setViewModel(itemGetLoadState);
        }
        // Runs the included binding after its setters so it applies the values pushed in this
        // pass.
        executeBindingsOn(mRetryBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
