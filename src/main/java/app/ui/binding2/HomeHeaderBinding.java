/*
 * Binds the home screen header and forwards its two clicks to the HomeScreenView model. The model
 * (0x1), presenter (0x2) and summary (0x4) setters mark dirty bits and request a rebind.
 * executeBindings shows or hides the ConstraintLayout based on the presenter state and sets the
 * summary text. On a full invalidate (0x8) it also sets the static image, the tinted icon and the
 * click listeners. The two ClickDispatcher callbacks call back into onClick with source ids 1 and
 * 2, which read the model only at click time.
 */
package app.ui.binding2;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ImageLoader;
import callback.ClickDispatcher;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.mvp.LoadState;
import home.view.HomeScreenView;
import resources.ContextDrawables;

public class HomeHeaderBinding extends HeaderBinding
        implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The greeting TextView is the only view mapped by id, in slot 6. The other slots are
        // tagged views, so the array size is 7.
        sViewsWithIds.put(R.id.greeting, 6);
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView2;
    @NonNull
    private final ConstraintLayout mboundView3;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;

    public HomeHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Views are passed to the superclass by slot index. If the layout's view order changes,
        // these indices must change with it, or the casts fail at runtime.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        // Throws when no DataBindingComponent was given, because executeBindings calls both image
        // and app adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.iconView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.detailView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ClickDispatcher(this, 1);
        this.mCallback2 = new ClickDispatcher(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable HomeScreenView model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // No mask in executeBindings contains 0x1, so a new model changes no view. onClick reads
        // the current model field when a click arrives.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable Spannable summary) {
        this.summary = summary;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable LoadState presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Source 1 is the listener on mboundView2 and source 2 is the one on footerView. With a
        // null model, a click does nothing.
        switch(sourceId) {
            case 2: {
                HomeScreenView modelClearListAndroidViewViewOnClickCallback = model;
                boolean modelJavaLangObjectNull = false;

                // The null check lets clicks arrive before setModel without throwing.
                modelJavaLangObjectNull = (modelClearListAndroidViewViewOnClickCallback) != (null);
                if (modelJavaLangObjectNull) {
                    modelClearListAndroidViewViewOnClickCallback.clearList();
                }
                break;
            }
            case 1: {
                HomeScreenView modelShowLoadingAndroidViewViewOnClickCallback = model;
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (modelShowLoadingAndroidViewViewOnClickCallback) != (null);
                if (modelJavaLangObjectNull) {
                    modelShowLoadingAndroidViewViewOnClickCallback.showLoading();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Left false when neither the presenter bit nor the invalidate bit is set, but in that
        // case the setInvisible block below is skipped as well.
        boolean presenterNotDATA = false;
        com.cyvator.core.mvp.LoadState presenter = this.presenter;
        Spannable summary = this.summary;

        if ((dirtyFlags & 0xaL) != 0) {
            // True for any state other than DATA, including null. For example, a null presenter
            // makes this true, so setInvisible receives true for mboundView3.
            presenterNotDATA = (presenter) != (com.cyvator.core.mvp.LoadState.DATA);
        }

        // 0x8 is only set by invalidateAll, so the static views are bound once per full rebind
        if ((dirtyFlags & 0x8L) != 0) {
            mBindingComponent.getImageBindingAdapters().loadCircularImage(this.iconView, com.myperformanceiq.yogasix.R.drawable.home_hero, true, 0.0f, false);
            this.mboundView2.setOnClickListener(mCallback1);
            // Passes the location drawable as the first of four drawables, null for the rest, with
            // the header text colour as the tint.
            mBindingComponent.getAppBindingAdapters().setCompoundDrawablesTinted(this.detailView, ContextDrawables.getDrawable(this.detailView.getContext(), com.myperformanceiq.yogasix.R.drawable.ic_location), null, null, null, com.myperformanceiq.yogasix.R.color.home_header_text_color);
            this.footerView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            mBindingComponent.getAppBindingAdapters().setInvisible(this.mboundView3, presenterNotDATA);
        }
        // 0xc is summary's bit plus the invalidate bit. The first pass therefore sets the text
        // even if setSummary was never called, and that text is null.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.detailView, summary);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
