/*
 * Abstract base for a title-and-subtitle card binding. It keeps the five views handed up by a
 * subclass and the two text values, whose setters a subclass supplies. The getters return the
 * stored fields as they are, and each is null until its value is set. @Bindable gives each text a
 * property id for change notification.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding base for a card with a title, a subtitle and an action button.
 */
public abstract class CardBinding6 extends ViewDataBinding {
  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  protected CardBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView,
      Button actionButton,
      ConstraintLayout container,
      TextView titleView,
      TextView subtitleView) {
    // Holds the views unchanged; a subclass must pass the card, button, container and both text
    // views in this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable public String getTitle() {
    // Returns the stored title with no lookup of the view's text.
    return title;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable public String getSubtitle() {
    return subtitle;
  }
}
