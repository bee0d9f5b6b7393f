/*
 * Binds a toolbar with a back button and a title TextView to an ActionCallback presenter and a
 * title string. setTitle sets bit 0x2 and a full rebind sets 0x4, and executeBindings rebinds the
 * title for either. The back button's listener is attached only on a full rebind. That listener is
 * a ClickHandler built with this binding as its ClickListener, and onClick reads the current
 * presenter at click time.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.ActionCallback;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ToolbarBinding3 extends ToolbarBinding2 implements ClickHandler.ClickListener {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    @NonNull
    private final TextView titleView;
    
    @Nullable
    private final View.OnClickListener onClickCallback;
    
    /**
     * Bits: 0x1 presenter, 0x2 title and 0x4 full rebind.
     */
    private long dirtyFlags = -1L;
    
    public ToolbarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 toolbar, 1 back button, 2 title and 3 toolbar content, which is found
        // through viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includes, viewsWithIds));
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void setPresenter(@Nullable ActionCallback Presenter) {
        // The presenter is read in onClick when a click happens rather than being bound to a view.
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }
    
    @Override
    public final void onClick(int sourceId, View view) {
        ActionCallback presenter = this.presenter;
        if (presenter != null) {
            presenter.onAction();
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags1 = 0;
        synchronized (this) {
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        
        // Mask 0x6 covers a title change or a full rebind. After setTitle alone, 0x2 & 0x6 = 0x2
        // rebinds the title, while 0x2 & 0x4 = 0 skips the listener.
        final long androidTmpLongInjectedVar1 = dirtyFlags1 & 0x6L;
        final boolean titleJavaLangObjectNull = androidTmpLongInjectedVar1 != 0;
        
        final long androidTmpLongInjectedVar = dirtyFlags1 & 0x4L;
        final boolean androidTmpBooleanInjectedBoolean = androidTmpLongInjectedVar != 0;
        
        if (androidTmpBooleanInjectedBoolean) {
            backButton.setOnClickListener(onClickCallback);
        }
        if (titleJavaLangObjectNull) {
            TextViewBindingAdapter.setText(titleView, title);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    private ToolbarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The parent receives slot 1 as the back button, slot 0 as the toolbar and slot 3 as the
        // content layout.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.Toolbar) bindings[0], (android.widget.LinearLayout) bindings[3]);
        this.backButton.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback = new ClickHandler(this, 1);
        // The handler is created just before this call, so the first full rebind attaches it to
        // the back button.
        invalidateAll();
    }
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_content, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
