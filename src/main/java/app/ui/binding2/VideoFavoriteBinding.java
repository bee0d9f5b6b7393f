/*
 * Binds an instructor-description item. A caption label (titleView) has its visibility follow
 * expanded, a TextView at index 3 shows the title, and bodyText shows the body. A favorite icon
 * takes its drawable and clickability from the FavoriteState view model and its visibility from
 * flag. Each setter stores a value, sets one bit in mDirtyFlags and requests a rebind;
 * executeBindings snapshots and clears the mask, then updates only the views whose bits are set,
 * with 0x80 meaning a full invalidate. One ForwardingClickListener is created lazily and reused,
 * so the same listener object stays attached across passes while its target changes.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemInstructorDescriptionBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.VisibilityUtils;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.FavoriteState;

public class VideoFavoriteBinding extends ItemInstructorDescriptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;
    private final TextView mboundView3;
    private ForwardingClickListener mviewModelOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;
    public VideoFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoFavoriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For the superclass fields, bindings[1] is titleView, bindings[4] is the icon ImageView
        // and bindings[2] is bodyText; indexes 0 and 3 are kept as private fields here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.icon.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                // This is the single full-invalidate bit, and every mask in executeBindings
                // includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ObservableField, int fieldId) {
        return false;
    }

    @Override
    public void setBody(String Body) {
        this.body = Body;
        synchronized(this) {
            // The bit layout is: body 0x1, expanded 0x2, title 0x4, viewModel 0x8, flag 0x10,
            // listener 0x20, caption 0x40.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setFlag(boolean Flag) {
        this.flag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FavoriteState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.expanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setDescription(String Caption) {
        // The value is stored as caption, which executeBindings writes into titleView, while
        // setTitle's value goes to the TextView at index 3.
        this.caption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotting and clearing together under the lock means setters called during the
            // pass schedule another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        String body = this.body;
        final boolean expanded = this.expanded;
        String title = this.title;
        FavoriteState viewModel = this.viewModel;
        boolean flag = this.flag;
        View.OnClickListener onClickListener = mOnClickListener;
        String caption = this.caption;
        Drawable androidViewViewGetContextF = null;
        boolean viewModelFavorite = false;
        View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        boolean viewModelIsRequestInProgress = false;

        // Example: favorite true picks ic_unfavorite, and favorite false picks ic_favorite. The
        // drawable is resolved against the icon's own context.
        if ((dirtyFlags & 0x88L) != 0) {
            // A null view model leaves both values false, which selects ic_favorite and, after the
            // negation below, makes the icon clickable.
            if (viewModel != null) {
                // read viewModel.favorite
                viewModelFavorite = viewModel.isFavorite();
                // read viewModel.isRequestInProgress()
                viewModelIsRequestInProgress = viewModel.isRequestInProgress();
            }
            if ((dirtyFlags & 0x88L) != 0) {
                if (viewModelFavorite) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read viewModelFavorite ? @drawable/ic_unfavorite : @drawable/ic_favorite
            androidViewViewGetContextF = AppCompatResources.getDrawable(this.icon.getContext(), viewModelFavorite ? R.drawable.ic_unfavorite : R.drawable.ic_favorite);
            // read !viewModel.isRequestInProgress()
            viewModelIsRequestInProgress = !viewModelIsRequestInProgress;
        }
        if ((dirtyFlags & 0xa0L) != 0) {


            // wrap onClickListener
            if(onClickListener == null) {
                // A null listener clears the click handlers on both text views instead of
                // installing a wrapper.
                viewModelOnClickAndroidViewViewOnClickListener = null;
            }
            else {
            // The wrapper is created once and kept in a field, so later passes rewrap the same
            // instance rather than allocating a new one.
            if (mviewModelOnClickAndroidViewViewOnClickListener == null) {
                mviewModelOnClickAndroidViewViewOnClickListener = new ForwardingClickListener();
            }
            viewModelOnClickAndroidViewViewOnClickListener = mviewModelOnClickAndroidViewViewOnClickListener.wrap(onClickListener);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Mask 0xc0 matches the caption bit 0x40 or a full invalidate.
            TextViewBindingAdapter.setText(this.titleView, caption);
        }

        if ((dirtyFlags & 0x82L) != 0) {

            this.titleView.setVisibility(VisibilityUtils.toVisibility(expanded));
        }

        if ((dirtyFlags & 0xa0L) != 0) {

            // Both text views share the one forwarding listener.
            this.mboundView3.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.bodyText.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 0x84L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, title);
        }

        if ((dirtyFlags & 0x88L) != 0) {

            // At this point the variable holds the negated value, so while a request is in
            // progress the icon is made non-clickable.
            this.icon.setClickable(viewModelIsRequestInProgress);
            ImageViewBindingAdapter.setImageDrawable(this.icon, androidViewViewGetContextF);
        }
        // Mask 0x90 matches the flag bit or a full invalidate; flag controls the icon's visibility
        // independently of the view model.
        if ((dirtyFlags & 0x90L) != 0) {

            this.icon.setVisibility(VisibilityUtils.toVisibility(flag));
        }

        if ((dirtyFlags & 0x81L) != 0) {

            // Mask 0x81 matches the body bit or a full invalidate.
            TextViewBindingAdapter.setText(this.bodyText, body);
        }
    }
    // Listener Stub Implementations
    public static class ForwardingClickListener implements View.OnClickListener{
        private View.OnClickListener value;
        /**
         * Stores the target and returns this, or returns null when the target is null so that no
         * listener is attached at all.
         */
        public ForwardingClickListener wrap(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to the most recently wrapped listener.
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
