/*
 * Binds an action row (a container, an icon image, a label, a badge and an action button) to
 * variables held in fields inherited from ErrorRetryLayoutBinding. Each typed setter stores its
 * value, sets one bit in dirtyFlags under the object lock, notifies observers and asks for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. Bit 0x100, set by invalidateAll, makes every view bind. Several setters write a field
 * of another name, such as setSubtitle writing mHint, so trace each setter before moving a value.
 */
package app.ui.binding2;

import com.cyvator.databinding.ErrorRetryLayoutBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.myperformanceiq.yogasix.R;

import app.ui.binding.VisibilityUtils;

public class ActionButtonBinding extends ErrorRetryLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits, one per setter plus 0x100 for a full rebind. It starts at -1 so every
     * bit is set until the constructor's invalidateAll replaces it with 0x100.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout container;

    private final ImageView icon;

    private final TextView label;

    private final TextView badge;

    /**
     * Created lazily in executeBindings and reused, so binding a new listener only rewraps it
     * instead of allocating again.
     */
    private OnClickForwarderImpl clickForwarder;

    public static class OnClickForwarderImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null listener, so the button gets no listener rather than a forwarder
         * to null.
         */
        public OnClickForwarderImpl wrap(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Only an instance returned by a non-null wrap is installed on the button, so listener
            // is set whenever this runs.
            this.listener.onClick(view);
        }
    }

    public ActionButtonBinding(DataBindingComponent bindings, View root) {
        // mapBindings collects the layout's 5 views, which the private constructor reads by index
        // 0 to 4.
        this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that nothing needs a rebind.
        return false;
    }

    @Override
    public void setSubtitle(String subtitle) {
        // Writes mHint, which executeBindings shows on btnAction under bit 0x2.
        this.mHint = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setIcon(Integer icon) {
        // The Integer is used as a colour for the container background, not as an image.
        this.mIcon = icon;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setOnClick(View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setImage(Drawable image) {
        this.mImage = image;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public void setActive(boolean active) {
        this.mEnabled = active;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
        // Writes mSubtitle, which executeBindings shows on the badge under bit 0x8.
        this.mSubtitle = hint;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        // Writes mActive; bit 0x40 shares the container visibility step with setActive's bit 0x80.
        this.mActive = visible;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.mTitle = label;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter called during binding marks
        // its bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final android.view.View.OnClickListener onClick = mOnClick;
        final String hint = mHint;
        final Drawable image = mImage;
        final String subtitle = mSubtitle;
        final Integer icon = mIcon;
        final String label = mTitle;
        final boolean visible = mActive;
        final boolean active = mEnabled;
        ActionButtonBinding.OnClickForwarderImpl mOnClickCom = null;
        boolean imageNotNull = false;
        boolean subtitleNotNull = false;
        boolean iconNotNull = false;
        boolean labelNotNull = false;
        int activeVisibility = 0;
        Integer iconOrColor = null;

        // Each mask pairs one setter's bit with 0x100, so invalidateAll reaches every block; for
        // example, 0x101 is onClick or a full rebind.
        if ((dirtyFlags & 0x101L) != 0) {
            // read onClick
            if (onClick != null) {
                // When onClick is null this block is skipped, mOnClickCom stays null, and the
                // button's listener is later cleared.
                mOnClickCom = clickForwarder;
                if (mOnClickCom == null) {
                    clickForwarder = mOnClickCom = new ActionButtonBinding.OnClickForwarderImpl();
                }
                mOnClickCom = mOnClickCom.wrap(onClick);
            }
        }

        if ((dirtyFlags & 0x104L) != 0) {
            // read image != null
            imageNotNull = (image) != null;
        }

        if ((dirtyFlags & 0x108L) != 0) {
            // read subtitle != null
            subtitleNotNull = (subtitle) != null;
        }

        if ((dirtyFlags & 0x110L) != 0) {
            // read icon != null
            iconNotNull = (icon) != null;
            if ((dirtyFlags & 0x110L) != 0) {
                dirtyFlags |= iconNotNull ? 0x400L : 0x200L;
            }
        }

        if ((dirtyFlags & 0x120L) != 0) {
            // read label != null
            labelNotNull = (label) != null;
        }

        if ((dirtyFlags & 0x1c0L) != 0) {
            // read visible || active: callers show the row through either setter
            activeVisibility = VisibilityUtils.toVisibility(visible || active);
        }

        // For example, setIcon(null) falls back to R.color.white, while setIcon(0xFF000000) gives
        // an opaque black background.
        if ((dirtyFlags & 0x110L) != 0) {
            // read icon != null ? icon : @color/white
            iconOrColor = iconNotNull ? icon : getColorFromResource(this.container, R.color.white);
        }

        if ((dirtyFlags & 0x110L) != 0) {
            // the colour becomes the container's background drawable
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(iconOrColor));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // container visibility follows setActive (mEnabled) or setVisible (mActive).
            this.container.setVisibility(activeVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The icon view is shown only while an image is set; a null image hides it.
            ImageViewBindingAdapter.setImageDrawable(this.icon, image);
            this.icon.setVisibility(VisibilityUtils.toVisibility(imageNotNull));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.label, label);
            this.label.setVisibility(VisibilityUtils.toVisibility(labelNotNull));
        }
        if ((dirtyFlags & 0x108L) != 0) {
            TextViewBindingAdapter.setText(this.badge, subtitle);
            this.badge.setVisibility(VisibilityUtils.toVisibility(subtitleNotNull));
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // btnAction is the Button passed to the superclass constructor; a null listener
            // removes any earlier one.
            this.btnAction.setOnClickListener(mOnClickCom);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.btnAction, hint);
            // The button shows when it has a word, as the label and badge do.
            this.btnAction.setVisibility(VisibilityUtils.toVisibility(hint != null));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit, including 0x100, is still waiting for executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value is assigned rather than ORed because 0x100 already falls inside every
            // mask, so the other bits add nothing.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    private ActionButtonBinding(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The fifth mapped view goes to the superclass as btnAction; 0 means no observable fields
        // are tracked.
        super(bindings, root, 0
            , (android.widget.Button) bindingComponents[4]
        );
        this.container = (LinearLayout) bindingComponents[0];
        // Clearing tags removes the markers mapBindings used to find each view.
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindingComponents[1];
        this.icon.setTag(null);
        this.label = (android.widget.TextView) bindingComponents[2];
        this.label.setTag(null);
        this.badge = (android.widget.TextView) bindingComponents[3];
        this.badge.setTag(null);
        this.btnAction.setTag(null);
        setRootTag(root);
        // Sets 0x100 so the first executeBindings pass binds every view.
        invalidateAll();
    }

    /**
     * Returns false for any id, so generic callers learn that the variable is not handled here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
