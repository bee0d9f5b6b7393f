/*
 * Binds a card layout whose only variable is a click listener. On a full rebind it fills the title
 * label with a formatted find-studio string. Whenever the listener or a full rebind is pending, it
 * sets the action button's listener through a reused ClickForwarder.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StudioCardBinding3 extends BarrierButtonBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    /**
     * Bit 1 marks a new click listener and bit 2 a full rebind; invalidateAll replaces the
     * constructor's -1 with 2.
     */
    private long dirtyFlags;
    private ClickForwarder clickWrapper;
    private final MaterialCardView rootCard;

    static {
        sIncludes = null;

        sViewIds = new SparseIntArray();
        // image, title and barrier are located by id at indices 3 to 5; indices 0 to 2 come from
        // binding tags.
        sViewIds.put(R.id.image, 3);
        sViewIds.put(R.id.title, 4);
        sViewIds.put(R.id.barrier, 5);
    }

    public StudioCardBinding3(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewIds));
    }

    private StudioCardBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
        super(dataBindingComponent, view, 0, (Barrier) objectArr[5], (TextView) objectArr[1], (Button) objectArr[2], (ImageView) objectArr[3], (TextView) objectArr[4]);
        this.dirtyFlags = -1;
        this.titleLabel.setTag(null);
        this.actionButton.setTag(null);
        this.rootCard = (MaterialCardView) objectArr[0];
        this.rootCard.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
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
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        long flags;
        ClickForwarder forwardView;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        // The forwarder stays null when neither bit 1 nor bit 2 is set, or when there is no
        // listener. For example, setClickListener(null) sets bit 1, and the button's listener is
        // then cleared below.
        if ((flags & 3) == 0 || onClickListener == null) {
            j = flags;
            forwardView = null;
        } else {
            ClickForwarder listener = this.clickWrapper;
            if (listener == null) {
                listener = new ClickForwarder();
                this.clickWrapper = listener;
            }
            j = flags;
            forwardView = listener.wrap(onClickListener);
        }
        // The body string is formatted with the brand-name string as its single argument, using
        // the label's resources. It is set only on a full rebind, because neither string depends
        // on a variable.
        if ((j & 2) != 0) {
            TextView textView = this.titleLabel;
            TextViewBindingAdapter.setText(textView, textView.getResources().getString(R.string.find_studio_body, new Object[]{this.titleLabel.getResources().getString(R.string.find_studio_brand_name)}));
        }
        if ((j & 3) != 0) {
            this.actionButton.setOnClickListener(forwardView);
        }
    }

    // Forwards clicks to the wrapped listener.
    public static class ClickForwarder implements View.OnClickListener {
        private View.OnClickListener delegate;

        /**
         * Returns null for a null listener, so the button's listener is cleared instead of being
         * set to a forwarder with no delegate.
         */
        public ClickForwarder wrap(View.OnClickListener onClickListener) {
            this.delegate = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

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
