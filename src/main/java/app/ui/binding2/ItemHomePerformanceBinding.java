/*
 * Abstract binding for the performance card: a MaterialCardView and a RecyclerView, plus two
 * @Bindable variables, a PerformanceViewModel card info and a HomeRefreshView card item.
 * Subclasses implement the setters and must write the fields, because the getters read them
 * directly.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.PerformanceViewModel;
import home.view.HomeRefreshView;

import com.google.android.material.card.MaterialCardView;

/**
 * Data-binding base for a card holding a list, bound to a card-info model and a card item.
 */
public abstract class ItemHomePerformanceBinding extends ViewDataBinding {
  @Bindable
  protected PerformanceViewModel cardInfo;

  @Bindable
  protected HomeRefreshView cardItem;

  /**
   * Non-null and final, so the card view cannot be swapped after construction.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RecyclerView list;

  /**
   * Stores the card and list views exactly as the subclass passes them in.
   */
  protected ItemHomePerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.list = list;
  }

  /**
   * Both setters accept null, so subclasses must tolerate a missing card info or card item.
   */
  public abstract void setCardInfo(@Nullable PerformanceViewModel cardInfo);

  @Nullable public PerformanceViewModel getCardInfo() {
    return cardInfo;
  }

  public abstract void setCardItem(@Nullable HomeRefreshView cardItem);

  /**
   * Null until setCardItem stores a value.
   */
  @Nullable public HomeRefreshView getCardItem() {
    return cardItem;
  }
}
