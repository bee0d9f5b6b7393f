/*
 * Abstract binding base for a dialog with one icon view. The constructor keeps the icon, and
 * subclasses store the selection flag, texts and InfoDialogListener in the protected fields
 * through the abstract setters. There are no getters, so only subclasses read these values back.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.InfoDialogListener;

/**
 * Base for the image item bindings. Subclasses implement the abstract setters and rebind from
 * these fields.
 */
public abstract class DialogInfoLogoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    protected boolean selected;
    protected String title;
    protected String subtitle;
    protected String caption;
    protected InfoDialogListener item;

    /**
     * The icon is passed in by the generated subclass from its bindings array. It is expected to
     * be non-null.
     */
    protected DialogInfoLogoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }

    public abstract void setSelected(boolean selected);
    /**
     * No label field exists here; each subclass decides where setLabel stores its value.
     */
    public abstract void setLabel(@Nullable String label);
    public abstract void setTitle(@Nullable String title);
    public abstract void setItem(@Nullable InfoDialogListener item);
    public abstract void setCaption(@Nullable String caption);

}
