/*
 * Binds an instructor list row: a label, an image loaded from a string, and a click listener on
 * the root LinearLayout. Three setters each store a value, set one bit in mDirtyFlags and request
 * a rebind. executeBindings copies and clears the bits and updates each view whose mask contains
 * its own bit or the invalidate-all bit 0x8. The click listener reaches the root through a reused
 * ClickListenerWrapper rather than directly.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ImageLoader;
import com.myperformanceiq.yogasix.R;

public class InstructorItemBinding extends ItemInstructorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Created on the first pass that has a listener and reused after that. It forwards clicks to
     * whichever listener was last wrapped.
     */
    private ClickListenerWrapper mClickCallback;

    private long mDirtyFlags = -1;

    public InstructorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are looked up by id; the 3 slots hold the root, the image and the label, found
        // through the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private InstructorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                );
        // Throws if bindingComponent is null, because executeBindings loads the image through its
        // image adapters.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.
                label
                .setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void setTitle( @Nullable String Subtitle) {
        // The value passed here is stored in subtitle, which executeBindings uses as the image
        // source for mboundView1 through bit 0x1 and mask 0x9.
        this.subtitle = Subtitle;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setClickListener( @Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Override
    public void setSubtitle( @Nullable String Title) {
        // The value passed here is stored in title, which becomes the label text through bit 0x2
        // and mask 0xa.
        this.title = Title;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    /**
     * @return true if the field data is obsolete when it changed,
     * or false if the change should be ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        ClickListenerWrapper wrappedClickListener = null;

        // With a null listener, no wrapper is created and wrappedClickListener stays null, so the
        // root's click listener is removed below.
        if ((dirtyFlags & 0xcL) != 0 && clickListener != null) {
            if(this.mClickCallback == null) { this.mClickCallback = new ClickListenerWrapper();}
            wrappedClickListener = this.mClickCallback.wrap(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.
                    label, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this
            .
            mboundView0.setOnClickListener(wrappedClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Passes instructor_placeholder as the placeholder resource; the other trailing
            // arguments stay null, zero or false.
            this.mBindingComponent.getImageBindingAdapters().loadUrl(mboundView1, subtitle, null, 0, R.drawable.instructor_placeholder, null, 0.0F, 0.0F, false, false, false, null);
        }
    }

    /**
     * Keeps one delegate and returns itself from wrap, so the root view holds the same listener
     * object across rebinds while only the delegate changes. wrap returns null for a null
     * listener, so the view would then get no listener.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener delegate;

        public ClickListenerWrapper wrap(View.OnClickListener clickListener) {
            this.delegate = clickListener;
            return clickListener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // executeBindings calls wrap only with a non-null listener, so within this binding the
            // delegate is set before the wrapper is placed on a view.
            this.delegate.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
