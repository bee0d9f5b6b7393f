/*
 * Declares the views of the challenge list layout and three bound models behind abstract setters,
 * with plain getters that read the protected model fields back. A concrete subclass passes every
 * view through the constructor and implements the setters, and the getters only return values the
 * setters have stored in headerModel, footerModel and itemModel. The last block adds getters under
 * other names that return these same view fields, so callers using either name reach the same
 * objects.
 */
package app.ui.binding2;

import com.cyvator.databinding.ErrorRetryLayoutBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import challenge.ChallengeFilter;
import model.ChoiceModel;
import model.ItemModel;

/**
 * Data binding base for the challenge list layout; the setters are abstract and the subclass
 * decides which views each bound model refreshes.
 */
public abstract class FragmentChallengeCenterBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass's setHeaderModel stores a value, and getHeaderModel returns it
   * unchanged.
   */
  protected ChallengeFilter headerModel;

  protected ChoiceModel footerModel;

  protected ItemModel itemModel;

  public final ConstraintLayout rootLayout;

  /**
   * Views from included layouts are held as their own bindings, not as plain views.
   */
  public final RadioGroupBinding bannerView;

  public final ImageView icon;

  public final RecyclerView recyclerList;

  public final TextView titleText;

  public final Group emptyGroup;

  public final TextView subtitleText;

  /**
   * The field named toolbar holds an ErrorRetryLayoutBinding, and getErrorContainer returns this
   * same object.
   */
  public final ErrorRetryLayoutBinding toolbar;

  public final View divider;

  /**
   * getLoadingProgressGroup returns this ProgressBar, not one of the Group fields.
   */
  public final ProgressBar progressBar;

  public final TextView footerText;

  public final View bottomDivider;

  public final Group contentGroup;

  public final FrameLayout container;

  /**
   * The parameter order differs from the field order, so any subclass must pass the views in
   * exactly this sequence.
   */
  protected FragmentChallengeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RecyclerView recyclerList, TextView titleText, Group emptyGroup,
      TextView subtitleText, ErrorRetryLayoutBinding toolbar, View divider, ProgressBar progressBar,
      View bottomDivider, Group contentGroup, FrameLayout container, ConstraintLayout rootLayout,
      RadioGroupBinding bannerView, TextView footerText) {
    // The view fields are final and set only here, so they are fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.emptyGroup = emptyGroup;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.divider = divider;
    this.progressBar = progressBar;
    this.bottomDivider = bottomDivider;
    this.contentGroup = contentGroup;
    this.container = container;
    this.rootLayout = rootLayout;
    this.bannerView = bannerView;
    this.footerText = footerText;
  }

  public abstract void setHeaderModel(ChallengeFilter headerModel);

  public ChallengeFilter getHeaderModel() {
    return headerModel;
  }

  public abstract void setFooterModel(ChoiceModel footerModel);

  public ChoiceModel getFooterModel() {
    return footerModel;
  }

  public abstract void setItemModel(ItemModel itemModel);

  public ItemModel getItemModel() {
    return itemModel;
  }

  // The view names ChallengeCenterFragment uses.
  public RecyclerView getChallengesRecycler() { return recyclerList; }
  /**
   * Each of these getters only returns an existing field and creates or looks up nothing, so it
   * gives the same instance as reading the field directly.
   */
  public ImageView getBtnAction() { return icon; }
  public ErrorRetryLayoutBinding getErrorContainer() { return toolbar; }
  public ProgressBar getLoadingProgressGroup() { return progressBar; }
  /**
   * getEmptyStateDescription maps to subtitleText, while emptyGroup has no alias and is reached
   * only through its field.
   */
  public TextView getEmptyStateDescription() { return subtitleText; }
}
