/*
 * Binds a referral splash screen whose three clickable views call a DialogCallback model. The
 * constructor creates three ClickHandler listeners, each given a number that matches a case in
 * onClick. executeBindings acts only on the full-rebind bit 0x8 set by invalidateAll and attaches
 * those listeners once. Clicks read the current model at click time, so a null model turns them
 * into no-ops.
 */
package app.ui.binding2;

import databinding.FragmentReferralSplashBinding;

import android.util.SparseIntArray;
import android.view.View;

import callback.ClickHandler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callbacks.DialogCallback;
import com.myperformanceiq.yogasix.R;

public class ContentBinding2 extends FragmentReferralSplashBinding implements ClickHandler.ClickListener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    @NonNull
    private final ConstraintLayout rootLayout2;
    
    @Nullable
    private final View.OnClickListener onClickCallback1;
    @Nullable
    private final View.OnClickListener onClickCallback2;
    @Nullable
    private final View.OnClickListener onClickCallback3;
    
    /**
     * Bit 0x1 marks the model and 0x8 is the full-rebind bit.
     */
    private long dirtyFlags = -1L;
    
    public ContentBinding2(@Nullable DataBindingComponent databindingComponent, @NonNull View view) {
        // Six slots: 0 root, 1 and 2 buttons, 3 title, 4 logo and 5 footer; the last two are found
        // through viewsWithIds.
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 6,
                includes, viewsWithIds));
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void setModel(@Nullable DialogCallback Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    
    @Override
    public void setFirstVisible(@Nullable Boolean FirstVisible) {
        this.secondVisible = FirstVisible;
    }
    
    @Override
    public void setReferral(@Nullable Boolean SecondVisible) {
        this.firstVisible = SecondVisible;
    }
    
    @Override
    public final void onClick(int sourceId, View view) {
        // Source id 1 calls onStarted, 2 calls onFinished and 3 calls onFailed; any other id does
        // nothing.
        switch (sourceId) {
            case 1: {
                // The field is read once, so the null check and the call use the same reference.
                DialogCallback model = this.model;
                final boolean androidTmpBooleanInjectedBoolean = model != null;
                if (androidTmpBooleanInjectedBoolean) {
                    model.onStarted();
                }
                break;
            }
            case 2: {
                DialogCallback model = this.model;
                final boolean androidTmpBooleanInjectedBoolean = model != null;
                if (androidTmpBooleanInjectedBoolean) {
                    model.onFinished();
                }
                break;
            }
            case 3: {
                DialogCallback model = this.model;
                final boolean androidTmpBooleanInjectedBoolean = model != null;
                if (androidTmpBooleanInjectedBoolean) {
                    model.onFailed();
                }
                break;
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags1 = 0;
        synchronized (this) {
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listeners depend on no variable, so they are set only on a full rebind; flags of 0x1
        // from setModel alone skip this block.
        if ((dirtyFlags1 & 0x8L) != 0) {
            // The title gets the handler numbered 3 (onFailed), the primary button the one
            // numbered 2 (onFinished) and the secondary button the one numbered 1 (onStarted).
            this.titleText.setOnClickListener(onClickCallback2);
            this.primaryButton.setOnClickListener(onClickCallback1);
            this.secondaryButton.setOnClickListener(onClickCallback3);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    private ContentBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // The parent receives the title TextView, the two Buttons, the logo image and the footer
        // layout from slots 3, 2, 1, 4 and 5.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3],
                (android.widget.Button) bindings[2], (android.widget.Button) bindings[1],
                (android.widget.ImageView) bindings[4], (ConstraintLayout) bindings[5]);
        this.titleText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback1 = new ClickHandler(this, 2);
        onClickCallback2 = new ClickHandler(this, 3);
        onClickCallback3 = new ClickHandler(this, 1);
        // The three handlers are created before this call, so they already exist when the first
        // full rebind attaches them.
        invalidateAll();
    }
    
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imgLogo, 4);
        viewsWithIds.put(R.id.viewFooter, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
