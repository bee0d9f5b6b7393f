/*
 * Binds a card with an image, a title and a subtitle. Each of the three setters stores its value,
 * sets its own dirty bit (hint 1, title 2, text 4) and requests a rebind. executeBindings takes
 * the flags and clears them under the lock, then refreshes only the views whose bit or the
 * full-rebind bit 8 is set. The text value is passed as the URL to the image adapter supplied by
 * the DataBindingComponent, which is why the constructor requires that component to be present. A
 * null title also sets the title view's visibility from false.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemVideoCategoryBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;

import app.ui.binding.ImageLoader;
import app.ui.binding.VisibilityUtil;

public class GradientCardBinding extends ItemVideoCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Only the gradient view is located by id, in slot 4; the card, image and two text views
        // fill slots 0 to 3.
        VIEWS_WITH_IDS.put(R.id.gradient_view, 4);
    }

    @NonNull
    private final MaterialCardView cardView;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 8.
     */
    private long mDirtyFlags = -1;

    public GradientCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable String subtitle) {
        this.mHint = subtitle;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String subtitle = this.mHint;
        String title = this.mTitle;
        String text = this.mText;
        // Mask 0xa is the title bit 2 plus bit 8; the result is true only when one of them is set
        // and the title is non-null, so setTitle(null) leads to toVisibility(false).
        boolean titleVisible = (dirtyFlags & 0xaL) != 0 && title != null;

        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc covers the text bit 4 and bit 8, so the image reloads only when the text
            // changes or on a full rebind; the go_placeholder drawable is passed to the loader
            // along with the text.
            this.mBindingComponent.getImageBindingAdapters().loadUrl(heroImageView, text, null, 0, R.drawable.go_placeholder, null, 0.0F, 0.0F, false, true, false, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
            this.titleView.setVisibility(VisibilityUtil.toVisibility(titleVisible));
        }
        // Mask 9 pairs the hint bit 1 with bit 8, and the hint is written to subtitleView.
        if ((dirtyFlags & 9L) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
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
            // Replaces pending bits with 8, which all three masks contain.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    private GradientCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(
                bindingComponent,
                root,
                /*localFieldCount*/ 0,
                    (ImageView) bindings[1],
                    (View) bindings[4] /* gradient_view */,
                    (TextView) bindings[3],
                    (TextView) bindings[2]);
        // executeBindings calls getImageBindingAdapters on mBindingComponent, so the component
        // must not be null; this check makes a missing one fail at construction instead of at the
        // first image load.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.heroImageView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
