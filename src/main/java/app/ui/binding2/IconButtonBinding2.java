/*
 * Binds a row with an icon, a title, a subtitle and an action button, filled from string variables
 * held by the ImageItemBinding superclass. Each setter stores its value, sets one flag bit and
 * requests a rebind. executeBindings then updates only the views whose masks those bits hit, and
 * every mask includes the 0x10 full-rebind bit. Button taps go through a ClickDispatcher to
 * onClick, which forwards to the current ItemState.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickDispatcher;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ItemState;

public class IconButtonBinding2 extends ImageItemBinding implements ClickDispatcher.ClickHandler {
    
    @Nullable
    private static final IncludedLayouts sIncludes;
    
    /**
     * Only the icon is mapped by id; it goes to slot 4 and from there to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final Button actionButton;
    
    // listeners
    private final View.OnClickListener mCallback;
    
    // Dirty flag value: 0x1 state, 0x2 title, 0x4 subtitle, 0x8 footer, 0x10 full rebind
    private long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_view, 4);
    }
    public IconButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 title, 2 subtitle, 3 button, 4 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IconButtonBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickDispatcher(this, 1);
        // Replaces the initial -1 flags with the full-rebind bit and schedules the first bind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 is enough, because every mask in executeBindings contains it.
                mDirtyFlags = 0x10L;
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
    public void setFooterText(@Nullable String FooterText) {
        // The footer text is shown on the action button, under mask 0x18.
        this.footerText = FooterText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable ItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(@Nullable String SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    /**
     * Applied to titleView under mask 0x12.
     */
    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state
        ItemState state = mState;

        // If no state is set, the tap is ignored.
        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {



            state.onClick();
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so a setter that runs during
            // binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // titleText
        String titleText = this.titleText;
        // subtitleText
        String subtitleText = this.subtitleText;
        // footerText
        String footerText = this.footerText;

        // batch finished
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: setTitleText alone leaves 0x2. 0x2 & 0x12 is non-zero, while 0x14, 0x10 and
            // 0x18 all give zero, so only the title changes.
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener depends on no variable, so it is attached only on a full rebind.
            this.actionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, footerText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
