/*
 * Binds an item layout with three text views and an icon to six plain setter values, with no
 * observable registrations. Each setter stores its value in a superclass field, sets one dirty
 * bit, notifies its property id and requests a rebind. executeBindings then clears the mask and
 * updates only the views whose bits are set. The icon's image follows the favorite state and its
 * visibility follows the cancelable flag. Its click goes through a reused ClickForwarder and is
 * disabled while a request is in progress.
 */
package app.ui.binding2;

import com.cyvator.databinding.ItemClassDescriptionBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BackgroundAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.StudioInfo;
import resources.ContextDrawables;
import app.ui.binding.VisibilityUtil;

public class FavoriteItemBinding extends ItemClassDescriptionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    /**
     * Bits by setter: 1 setTitle, 2 setCancelable, 4 setFavoriteState, 8 setButtonText, 16
     * setClickListener, 32 setMessage; 64 is a full rebind. Every mask in executeBindings includes
     * 64.
     */
    private long dirtyFlags;
    /**
     * Created on the first bind that has a listener and then kept, so the icon reuses one
     * forwarder object whose delegate is swapped on each pass.
     */
    private ClickForwarder clickWrapper;
    private final ImageView iconView;
    private final ConstraintLayout rootLayout;
    private final TextView titleView;

    static {
        sIncludes = null;
        sViewIds = null;
    }

    public FavoriteItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five tagged views and no includes or id-only views, so both static tables are null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewIds));
    }

    private FavoriteItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
        super(dataBindingComponent, view, 0, (TextView) objectArr[2], (TextView) objectArr[1]);
        this.dirtyFlags = -1;
        this.titleLabel.setTag(null);
        this.rootLayout = (ConstraintLayout) objectArr[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) objectArr[3];
        this.titleView.setTag(null);
        this.iconView = (ImageView) objectArr[4];
        this.iconView.setTag(null);
        this.messageLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String str) {
        this.mButtonText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setFavoriteState(@Nullable com.cyvator.core.FavoriteState studioInfo) {
        this.mButtonModel = studioInfo;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setCancelable(boolean z) {
        this.mCancelable = z;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String str) {
        this.mMessage = str;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable String str) {
        this.mTitle = str;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String buttonText = this.mButtonText;
        boolean cancelable = this.mCancelable;
        StudioInfo studioInfo = this.mButtonModel;
        String title = this.mTitle;
        View.OnClickListener onClickListener = this.mClickListener;
        String message = this.mMessage;
        // The title view is hidden when the value stored by setTitle is null. For example,
        // setTitle(null) sets bit 1, hasButtonText becomes false and the view's visibility is
        // computed from false.
        boolean hasButtonText = (flags & 65) != 0 && buttonText != null;
        ClickForwarder forwardView = null;
        Drawable drawable;
        boolean clickable;
        // 84 covers the favorite state, the listener and a full rebind. The icon drawable is
        // chosen only when bit 4 or 64 is set, while the click wiring is rebuilt when any of the
        // three is set.
        if ((flags & 84) != 0) {
            long favoriteFlags = flags & 68;
            if (favoriteFlags != 0) {
                boolean favorite;
                if (studioInfo != null) {
                    favorite = studioInfo.isFavorite();
                } else {
                    favorite = false;
                }
                if (favoriteFlags != 0) {
                    flags |= favorite ? 256 : 128;
                }
                // A favorite studio shows ic_unfavorite; anything else, including a null state,
                // shows ic_favorite.
                drawable = favorite ? ContextDrawables.getDrawable(this.iconView.getContext(), R.drawable.ic_unfavorite)
                        : ContextDrawables.getDrawable(this.iconView.getContext(), R.drawable.ic_favorite);
            } else {
                drawable = null;
            }
            // A request in progress makes the icon unclickable; a null state counts as not in
            // progress.
            boolean inProgress = studioInfo != null ? studioInfo.isRequestInProgress() : false;
            if (onClickListener != null) {
                ClickForwarder listener = this.clickWrapper;
                if (listener == null) {
                    listener = new ClickForwarder();
                    this.clickWrapper = listener;
                }
                // This branch runs only with a non-null listener, so forwardView is null exactly
                // when no listener is set.
                forwardView = listener.wrap(onClickListener);
            }
            clickable = !inProgress;
        } else {
            forwardView = null;
            drawable = null;
            clickable = false;
        }
        long titleFlags = flags & 72;
        // The value from setMessage goes to titleLabel here, and the value from setButtonText goes
        // to messageLabel further down, each under its own bit.
        if ((flags & 96) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, message);
        }
        if ((flags & 65) != 0) {
            TextViewBindingAdapter.setText(this.titleView, buttonText);
            this.titleView.setVisibility(VisibilityUtil.toVisibility(hasButtonText));
        }
        if ((flags & 68) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable);
        }
        if ((flags & 66) != 0) {
            this.iconView.setVisibility(VisibilityUtil.toVisibility(cancelable));
        }
        if ((flags & 84) != 0) {
            BackgroundAdapter.setOnClick(this.iconView, forwardView, clickable);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.messageLabel, title);
        }
    }

    // Forwards clicks to the wrapped listener.
    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener delegate;

        /**
         * Stores the delegate and returns this, or returns null when given null so the caller can
         * pass the result straight on to clear a click handler.
         */
        public ClickForwarder wrap(View.OnClickListener onClickListener) {
            this.delegate = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        /**
         * Calls whichever listener the last wrap stored. The forwarder reaches a view only when
         * that wrap returned this.
         */
        @Override
        public void onClick(View view) {
            this.delegate.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
