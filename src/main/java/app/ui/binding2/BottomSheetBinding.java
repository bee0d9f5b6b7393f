/*
 * Binds a bottom-sheet layout: a badge icon whose drawable follows the badge count, a message
 * TextView showing a Spannable, and an included layout_onboarding_bottom_sheet child binding. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * pushes only the changed values into their views and runs the child's pending bindings.
 * invalidateAll sets the full-rebind bit 0x4 and also invalidates the child, and
 * hasPendingBindings takes the child's pending work into account.
 */
package app.ui.binding2;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ImageLoader;
import com.myperformanceiq.yogasix.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BottomSheetBinding extends BadgeTextBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    @NonNull
    private final LinearLayout rootLayout;
    
    @Nullable
    private final TabsBinding bottomSheet;
    
    @NonNull
    private final TextView messageView;
    
    /**
     * Bit 0x1 marks badgeCount, 0x2 marks text and 0x4 means rebind everything.
     */
    private long dirtyFlags = -1L;
    
    public BottomSheetBinding(@Nullable DataBindingComponent databindingComponent,
            @NonNull View view) {
        // Four slots: 0 root layout, 1 icon, 2 message view and 3 the included child binding.
        this(databindingComponent, view, ViewDataBinding.mapBindings(databindingComponent, view, 4,
                includes, viewsWithIds));
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void setText(@Nullable Spannable text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of this property id are notified first, and then a pass of executeBindings is
        // scheduled through requestRebind.
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    
    @Override
    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags1 = 0;
        synchronized (this) {
            dirtyFlags1 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int badgeCount = this.badgeCount;
        Spannable text = this.text;
        
        // Mask 0x6 fires when the text changed (0x2) or on a full rebind (0x4). After setText
        // alone the flags are 0x2, so 0x2 & 0x6 = 0x2 rebinds the message, while 0x2 & 0x5 = 0
        // leaves the icon alone.
        final long androidTmpLongInjectedVar1 = dirtyFlags1 & 0x6L;
        final boolean textJavaLangObjectNull = androidTmpLongInjectedVar1 != 0;
        
        final long androidTmpLongInjectedVar = dirtyFlags1 & 0x5L;
        final boolean androidTmpBooleanInjectedBoolean = androidTmpLongInjectedVar != 0;
        if (androidTmpBooleanInjectedBoolean) {
            // The icon drawable is chosen by the component's image adapters from the count, which
            // is why the constructor requires a binding component.
            mBindingComponent.getImageBindingAdapters().setDrawableRes(icon, badgeCount);
        }
        if (textJavaLangObjectNull) {
            TextViewBindingAdapter.setText(messageView, text);
        }
        // The included binding runs its pending work after this binding's own views are set.
        executeBindingsOn(bottomSheet);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // bottomSheet is dereferenced without a null check, so slot 3 must hold a binding.
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes a full rebind refresh the included layout too.
        bottomSheet.invalidateAll();
        requestRebind();
    }
    
    private BottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // Throws if no binding component was supplied, since executeBindings reads image adapters
        // from it.
        ensureBindingComponentIsNotNull(ImageLoader.class);
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomSheet = (TabsBinding) bindings[3];
        // Marks the included binding as contained by this one.
        setContainedBinding(bottomSheet);
        this.messageView = (TextView) bindings[2];
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        // The first argument is the slot of the view that holds the include, which is the root
        // here; the included binding is mapped into slot 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"layout_onboarding_bottom_sheet"}, new int[]{3}, new int[]{
                R.layout.layout_onboarding_bottom_sheet});
        viewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
