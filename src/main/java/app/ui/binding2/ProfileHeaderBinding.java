/*
 * Abstract binding base for a header with an avatar image. Title, subtitle, data item, presenter
 * and two flags are kept as protected fields, which a subclass's setters fill and its binding pass
 * reads. The getters return the stored values directly.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import home.view.HomeScreenView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatarView;

    @Nullable
    protected String title;
    @Nullable
    protected CharSequence subtitle;
    @Nullable
    protected HomeScreenView dataItem;

    protected boolean visible;

    @Nullable
    protected com.cyvator.core.mvp.LoadState presenter;

    protected boolean selected;

    @Nullable
    public String getTitle() {
        return this.title;
    }

    public abstract void setSubtitle(@Nullable CharSequence subtitle);

  @Nullable public CharSequence getSubtitle() {
    return subtitle;
  }

    public abstract void setDataItem(@Nullable HomeScreenView dataItem);

    public abstract void setVisible(boolean visible);

  public boolean isVisible() {
    return visible;
  }

    public abstract void setSelected(boolean selected);

  public boolean isSelected() {
    return selected;
  }

    public abstract void setTitle(@Nullable String title);

    public abstract void setPresenter(@Nullable com.cyvator.core.mvp.LoadState presenter);
    @Nullable public com.cyvator.core.mvp.LoadState getPresenter() { return presenter; }
    /**
     * getListener and setListener are aliases for the dataItem variable, so both names read or
     * write the same field. setListener goes through the subclass's setDataItem.
     */
    @Nullable public HomeScreenView getListener() { return dataItem; }
    public void setListener(@Nullable HomeScreenView listener) { setDataItem(listener); }

    protected ProfileHeaderBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , android.widget.ImageView avatarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
    }

}
