/*
 * Binds a bookmark video card. Each typed setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later pushes only the changed values into the thumbnail and
 * the title, subtitle and footer labels. Bit 0x40 means "everything": invalidateAll sets it, and
 * every view-update test masks the view's own bit together with 0x40. The mask is read and cleared
 * under the object lock, so setters called between passes add up into one pass.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemVideoBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ImageLoader;
import app.ui.binding.VisibilityUtils;
import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.video.entities.BookmarkState;

public class BookmarkCardBinding extends ItemVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only R.id.view3 is looked up by id; mapBindings puts it at index 5, which the
        // constructor hands to the superclass as a plain View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view3, 5);
    }
    private final MaterialCardView mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the mask to 0x40.
     */
    private long mDirtyFlags = -1L;
    public BookmarkCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BookmarkCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        // Fails early if the binding component cannot supply the ImageLoader adapters that
        // executeBindings needs for the thumbnail.
        this.ensureBindingComponentIsNotNull(ImageLoader.class);
        this.thumbnailImage.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.footerLabel.setTag(null);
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
                // Replaces the mask rather than ORing into it: 0x40 alone is enough because every
                // check in executeBindings includes that bit.
                mDirtyFlags = 0x40l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setBookmarkState(BookmarkState BookmarkState) {
        this.mBookmarkState = BookmarkState;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setFlagged(boolean Flagged) {
        this.mFlagged = Flagged;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void setDescription(String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Override
    public void setFooter(String Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a setter that runs during this
            // pass marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = mSubtitle;
        String title = mTitle;
        String footer = mFooter;
        boolean flagged = mFlagged;
        String description = mDescription;
        boolean flaggedNot = false;

        // Example: after setFlagged(true) the mask is 0x08, and 0x08 & 0x48 is nonzero, so
        // flaggedNot becomes false; that negated value is what the title visibility receives
        // below.
        if ((dirtyFlags & 0x48l) != 0) {
            // read !flagged
            flaggedNot = !flagged;
        }
        // The description string is what loadUrl gets as the thumbnail source, with go_placeholder
        // as the drawable argument. This runs after setDescription (0x20) or a full invalidate.
        if ((dirtyFlags & 0x60l) != 0) {

            this.mBindingComponent.getImageBindingAdapters().loadUrl(this.thumbnailImage, description, null, 0, R.drawable.go_placeholder, null, 0.0F, 0.0F, false, true, false, null);
        }
        // Mask 0x42 matches the title bit 0x2 or the full-invalidate bit.
        if ((dirtyFlags & 0x42l) != 0) {

            TextViewBindingAdapter.setText(this.titleLabel, title);
        }
        if ((dirtyFlags & 0x48l) != 0) {

            // Visibility follows the negated flag, so a flagged card gets toVisibility(false) for
            // its title.
            this.titleLabel.setVisibility(VisibilityUtils.toVisibility(flaggedNot));
        }
        if ((dirtyFlags & 0x41l) != 0) {

            TextViewBindingAdapter.setText(this.subtitleLabel, subtitle);
        }
        if ((dirtyFlags & 0x44l) != 0) {

            TextViewBindingAdapter.setText(this.footerLabel, footer);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
