/*
 * Binds a purchase screen: a subtitle, a purchase-button label, a progress indicator and two
 * buttons whose clicks go to a PurchaseCallbacks item. Setters store a value, set one dirty bit
 * and request a rebind. executeBindings clears the bits under the lock and updates only the views
 * those bits cover, while the full-rebind bit 0x10 from invalidateAll also applies static styling
 * and attaches the click listeners. The constructor checks that a binding component is present,
 * because the styling calls go through it.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentPurchaseVodBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtil;
import callback.ClickHandler;
import com.myperformanceiq.yogasix.R;
import app.factory.video.PurchaseCallbacks;

public class VodPurchaseBinding extends FragmentPurchaseVodBinding implements ClickHandler.ClickListener {

    /**
     * The constructor takes the nine views from slots 0 to 8 of the mapped array.
     */
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView feature1Text;
    @NonNull
    private final TextView feature2Text;
    @NonNull
    private final TextView feature3Text;
    @NonNull
    private final TextView feature4Text;
    @NonNull
    private final Button purchaseButton;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final Button restoreButton;
    @Nullable
    private final View.OnClickListener restoreClickListener;
    @Nullable
    private final View.OnClickListener purchaseClickListener;
    /**
     * Bit 1 is item, 2 message, 4 title, 8 enabled and 0x10 the full rebind. The field is accessed
     * only under synchronized(this).
     */
    private long dirtyFlags;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    @Nullable
    private static final SparseIntArray sIdsToViews = null;

    public VodPurchaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, bindingIncludes, sIdsToViews));
    }

    @Override
    protected void executeBindings() {
        String item;
        String title;
        boolean enabled;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        item = this.message;
        title = this.title;
        enabled = this.enabled;
        // Each mask pairs one setter's bit with the full-rebind bit 0x10. Example:
        // setEnabled(true) sets 8, so 8 & 0x18 is nonzero and only the button and progress bar are
        // touched. After invalidateAll, all three masks pass.
        long messageDirty = dirtyFlags & 0x12;
        long titleDirty = dirtyFlags & 0x14;
        long enabledDirty = dirtyFlags & 0x18;

        long fullRebind = dirtyFlags & 0x10;

        if (fullRebind != 0) {

            // The container flags, the check icons tinted with vod_purchase_check_color and the
            // click listeners depend on no variable, so they are applied only on a full rebind.
            this.mBindingComponent.getAppBindingAdapters().setFlags(container, true, false);
            this.mBindingComponent.getAppBindingAdapters().setCompoundDrawablesTinted(feature1Text,
                    AppCompatResources.getDrawable(this.feature1Text.getContext(), R.drawable.ic_check),
                    null, null, null, R.color.vod_purchase_check_color);
            this.mBindingComponent.getAppBindingAdapters().setCompoundDrawablesTinted(feature2Text,
                    AppCompatResources.getDrawable(this.feature2Text.getContext(), R.drawable.ic_check),
                    null, null, null, R.color.vod_purchase_check_color);
            this.mBindingComponent.getAppBindingAdapters().setCompoundDrawablesTinted(feature3Text,
                    AppCompatResources.getDrawable(this.feature3Text.getContext(), R.drawable.ic_check),
                    null, null, null, R.color.vod_purchase_check_color);
            this.mBindingComponent.getAppBindingAdapters().setCompoundDrawablesTinted(feature4Text,
                    AppCompatResources.getDrawable(this.feature4Text.getContext(), R.drawable.ic_check),
                    null, null, null, R.color.vod_purchase_check_color);

            this.purchaseButton.setOnClickListener(this.purchaseClickListener);
            this.restoreButton.setOnClickListener(this.restoreClickListener);
        }
        // The title field, written by setMessage, becomes the subtitle text.
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(subtitleText, title);
        }
        // The message field, written by setTitle, becomes the purchase button's label.
        if (messageDirty != 0) {
            TextViewBindingAdapter.setText(purchaseButton, item);
        }
        if (enabledDirty != 0) {
            // One enabled value feeds both calls, so the button and the progress bar switch
            // together.
            this.mBindingComponent.getAppBindingAdapters().setInvisible(purchaseButton, enabled);
            this.progressBar.setVisibility(VisibilityUtil.toVisibility(enabled));
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 replaces any pending bits with just the full-rebind bit, which every
            // mask in executeBindings includes.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n2, Object object, int n3) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String message2) {
        // The argument is stored in the message field and marks bit 2, so it ends up as the
        // purchase button text.
        this.message = message2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable PurchaseCallbacks item2) {
        // Bit 1 is set here, but item is read only when a click reaches onClick.
        this.item = item2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setMessage(@Nullable String title2) {
        // Stored in the title field under bit 4, which drives subtitleText.
        this.title = title2;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled2) {
        this.enabled = enabled2;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(272);
        super.requestRebind();
    }

    @Override
    public final void onClick(int n2, View view) {
        // Id 1 belongs to purchaseClickListener on purchaseButton and calls onDismiss. Id 2
        // belongs to restoreClickListener on restoreButton and calls onAction. Nothing happens
        // when item is null or the id is unknown.
        switch (n2) {
            default: {
                break;
            }
            case 2: {
                boolean itemJavaLangObjectNull = this.item != null;
                if (itemJavaLangObjectNull) {
                    this.item.onAction();
                }
                break;
            }
            case 1: {
                boolean itemJavaLangObjectNull = this.item != null;
                if (itemJavaLangObjectNull) {
                    this.item.onDismiss();
                }
            }
        }
    }

    private VodPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0);
        // invalidateAll at the end of the constructor replaces this -1, leaving only bit 0x10.
        this.dirtyFlags = -1;
        // executeBindings calls mBindingComponent.getAppBindingAdapters(), so a non-null component
        // is required. This check fails at construction rather than on the first bind.
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.subtitleText = (TextView) objects[1];
        this.subtitleText.setTag(null);
        this.feature1Text = (TextView) objects[2];
        this.feature1Text.setTag(null);
        this.feature2Text = (TextView) objects[3];
        this.feature2Text.setTag(null);
        this.feature3Text = (TextView) objects[4];
        this.feature3Text.setTag(null);
        this.feature4Text = (TextView) objects[5];
        this.feature4Text.setTag(null);
        this.purchaseButton = (Button) objects[6];
        this.purchaseButton.setTag(null);
        this.progressBar = (ProgressBar) objects[7];
        this.progressBar.setTag(null);
        this.restoreButton = (Button) objects[8];
        this.restoreButton.setTag(null);
        setRootTag(root);
        // The listener ids must match the cases in onClick. The listeners are attached during the
        // first full rebind.
        this.restoreClickListener = new ClickHandler(this, 2);
        this.purchaseClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
