/*
 * Binds an options layout whose button taps reach an ActionHandler through a ClickHandler with id
 * 1. The listener is attached once, on the full rebind the constructor requests. The handler is
 * read only when a tap arrives, so setOptionsModel takes effect without any view update.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.factory.ActionHandler;
import callback.ClickHandler;

import com.myperformanceiq.yogasix.R;

public class TitleButtonBinding extends OptionsBinding implements ClickHandler.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewIds;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a new handler and bit 2 a full rebind; executeBindings tests only bit 2.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;

        sViewIds = new SparseIntArray();
        // title and subtitle are located by id at indices 2 and 3; indices 0 and 1 come from
        // binding tags.
        sViewIds.put(R.id.title, 2);
        sViewIds.put(R.id.subtitle, 3);
    }

    public TitleButtonBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewIds));
    }

    private TitleButtonBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
        super(dataBindingComponent, view, 0, (Button) objectArr[1], (TextView) objectArr[3], (TextView) objectArr[2]);
        this.dirtyFlags = -1;
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) objectArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickHandler(this, 1);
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

    /**
     * Stores the handler that onClick reads. The bit it sets is not tested by executeBindings, so
     * no view changes.
     */
    @Override
    public void setOptionsModel(@Nullable ActionHandler actionHandler) {
        this.handler = actionHandler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    /**
     * The id is ignored because this binding creates only one ClickHandler. With no handler set,
     * the tap does nothing.
     */
    @Override
    public final void onClick(int id, View view) {
        ActionHandler actionHandler = this.handler;
        boolean z = false;
        if (actionHandler != null) {
            z = true;
        }
        if (z) {
            actionHandler.onAction();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener object is final, so it needs attaching only on a full rebind.
        if ((flags & 2) != 0) {
            this.confirmButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
