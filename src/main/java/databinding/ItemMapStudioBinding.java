/*
 * Holds the views of an inflated card layout and the bindable state a subclass maps onto them. The
 * constructor only stores the seven view references. Every state field is written through an
 * abstract setter and has no getter here, so only subclass code reads detail, name, price, studio
 * and the four flags. The strings and studio start as null and the flags as false until their
 * setters run.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.core.StudioInfo;

/**
 * Binding base for a plan card with three icons, a name, a price and a container; the bindable
 * fields hold state that a subclass maps onto those views.
 */
abstract public class ItemMapStudioBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView priceView;

    @Nullable
    @Bindable
    protected String detail;

    /**
     * The booleans enabled, selected, visible and highlighted default to false until their setters
     * run, so a freshly bound card starts in that state.
     */
    @Bindable
    protected boolean enabled;

    @Nullable
    @Bindable
    protected String name;

    @Nullable
    @Bindable
    protected String price;

    @Bindable
    protected boolean selected;

    /**
     * Unlike the string fields, studio carries no nullability annotation, though setStudio accepts
     * null.
     */
    @Bindable
    protected StudioInfo studio;

    @Bindable
    protected boolean visible;

    @Bindable
    protected boolean highlighted;

    /**
     * Parameters run iconOne, iconTwo, iconThree, card, nameView, container, priceView, which
     * differs from the field declaration order. The three ImageView parameters are adjacent, so
     * passing them in the wrong order still compiles and binds the wrong icons.
     */
    protected ItemMapStudioBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
            final ImageView iconOne, final ImageView iconTwo, final ImageView iconThree,
            final MaterialCardView card,
            final TextView nameView, final LinearLayout container, final TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.card = card;
        this.nameView = nameView;
        this.container = container;
        this.priceView = priceView;
    }

    /**
     * Studio may be null; nothing here checks it, so the generated subclass has to tolerate a null
     * value.
     */
    public abstract void setStudio(@Nullable final StudioInfo studio);

    /**
     * Each flag setter takes a primitive boolean, so the flags can never be null, only true or
     * false.
     */
    public abstract void setSelected(final boolean selected);

    public abstract void setEnabled(final boolean enabled);

    public abstract void setVisible(final boolean visible);

    public abstract void setHighlighted(final boolean highlighted);

    public abstract void setName(@Nullable final String name);

    public abstract void setDetail(@Nullable final String detail);

    public abstract void setPrice(@Nullable final String price);
}
