/*
 * Binds the home goal summary card to a GoalsViewModel and a HomeMilestoneView. Model setters and
 * observed property changes each set one bit in a shared dirtyFlags mask and request a rebind.
 * executeBindings then takes and clears that mask under the instance lock and recomputes only the
 * values whose bits are set. It pushes those values onto the card's views and onto an included
 * error/retry binding. Two button click listeners route back through onClick, which reads both
 * models at click time.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.myperformanceiq.yogasix.R;
import com.cyvator.core.mvp.LoadState;

import adapters.BackgroundAdapter;
import adapters.ColorConverter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtils;
import app.viewmodel2.GoalsViewModel;
import callback.ClickDispatcher;
import resources.ContextDrawables;
import home.view.HomeMilestoneView;

/**
 * Bit 0x1 marks a new primary model or a whole-object change, 0x2 a new milestone view, and
 * 0x20000 a full invalidation. Bits 0x4 to 0x10000 mark single view-model properties.
 */
public class HomeSummaryBinding
  extends DashboardBinding
  implements ClickDispatcher.ClickHandler
{
  /**
   * Sixteen binding slots; the static block places the error/retry include at slot 15, inside the
   * layout at slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds = null;
  private final View.OnClickListener clickListener1;
  private final View.OnClickListener clickListener2;
  /**
   * The initial -1 is replaced by the constructor's invalidateAll call, so the first pass starts
   * from the full-invalidation bit alone.
   */
  private long dirtyFlags = -1L;
  /**
   * Child binding whose pending state is folded into hasPendingBindings, invalidateAll and
   * executeBindings.
   */
  private final CounterBindingBase errorRetryInclude;
  private final LinearLayout errorContainer;
  private final TextView goalSummaryText;
  private final ConstraintLayout rootLayout;
  private final ShimmerFrameLayout shimmerContainer;
  
  static
  {
    includedLayouts = new ViewDataBinding.IncludedLayouts(16);
    includedLayouts.setIncludes(1, new String[] { "item_error_retry" }, new int[] { 15 }, new int[] { R.layout.item_error_retry });
  }
  
  public HomeSummaryBinding(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings fills a 16-element array indexed by binding slot; the private constructor casts
    // each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
  }
  
  private HomeSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The superclass gets the shared views, and local field count 1 makes room for observing the
    // primary model.
    super(bindingComponent, root, 1, (Button)bindings[8], (Button)bindings[9], (Barrier)bindings[6], (Barrier)bindings[10], (MaterialCardView)bindings[0], (ImageView)bindings[3], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[11], (RecyclerView)bindings[12], (ProgressBar)bindings[7]);
    // Fails fast if the binding component cannot supply the ViewBindings adapters that
    // executeBindings needs for margins, height and padding.
    ensureBindingComponentIsNotNull(ViewBindings.class);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.topBarrier.setTag(null);
    this.bottomBarrier.setTag(null);
    this.card.setTag(null);
    this.image.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[1]);
    this.rootLayout.setTag(null);
    this.errorRetryInclude = ((CounterBindingBase)bindings[15]);
    // Registers the include as a child so its lifecycle follows this binding.
    setContainedBinding(this.errorRetryInclude);
    this.shimmerContainer = ((ShimmerFrameLayout)bindings[13]);
    this.shimmerContainer.setTag(null);
    this.errorContainer = ((LinearLayout)bindings[14]);
    this.errorContainer.setTag(null);
    this.goalSummaryText = ((TextView)bindings[4]);
    this.goalSummaryText.setTag(null);
    this.statusText.setTag(null);
    this.list.setTag(null);
    this.progress.setTag(null);
    setRootTag(root);
    // The ids 1 and 2 given to each dispatcher come back as sourceId in onClick.
    this.clickListener2 = new ClickDispatcher(this, 2);
    this.clickListener1 = new ClickDispatcher(this, 1);
    // Sets the full-invalidation bit so the first executeBindings pass fills every view and
    // attaches the click listeners.
    invalidateAll();
  }
  
  /**
   * Maps a property id from the observed model to a dirty bit. For example, id 306 sets 0x4, so
   * the next pass reruns only blocks whose mask includes 0x4. Unknown ids return false, so no
   * rebind is requested.
   */
  private boolean onChangeViewModel(GoalsViewModel viewModel, int fieldId)
  {
    // Id 0 sets bit 0x1, the same bit setPrimaryModel sets, and every model-derived block tests
    // that bit, so all of them are recomputed.
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    if (fieldId == 306)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
    if (fieldId == 344)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        return true;
      }
    }
    if (fieldId == 347)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 16L;
        return true;
      }
    }
    if (fieldId == 114)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 32L;
        return true;
      }
    }
    if (fieldId == 318)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 64L;
        return true;
      }
    }
    if (fieldId == 276)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 128L;
        return true;
      }
    }
    if (fieldId == 275)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 256L;
        return true;
      }
    }
    if (fieldId == 237)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 512L;
        return true;
      }
    }
    if (fieldId == 265)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1024L;
        return true;
      }
    }
    if (fieldId == 266)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2048L;
        return true;
      }
    }
    if (fieldId == 352)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 4096L;
        return true;
      }
    }
    if (fieldId == 351)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 8192L;
        return true;
      }
    }
    if (fieldId == 281)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 16384L;
        return true;
      }
    }
    if (fieldId == 283)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 32768L;
        return true;
      }
    }
    if (fieldId == 244)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 65536L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Only local field 0, the primary model registered in setPrimaryModel, is observed; anything
    // else is ignored.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeViewModel((GoalsViewModel)object, fieldId);
  }
  
  @Override
  public void setPrimaryModel(GoalsViewModel viewModel)
  {
    // Registering under local id 0 makes the model's property changes reach onFieldChange; passing
    // a new model also replaces the previous registration.
    updateRegistration(0, viewModel);
    this.primaryModel = viewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }
  
  @Override
  public void setSecondaryModel(HomeMilestoneView milestoneView)
  {
    // The milestone view is not registered for observation, so only calling this setter again
    // refreshes the include's item.
    this.secondaryModel = milestoneView;
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }
  
  @Override
  public final void onClick(int sourceId, View view)
  {
    // Sources 1 and 2, the primary and secondary buttons, make the same call; any other id does
    // nothing.
    if (sourceId != 1)
    {
      if (sourceId == 2)
      {
        HomeMilestoneView milestoneView = this.secondaryModel;
        GoalsViewModel viewModel = this.primaryModel;
        // Both models are read at click time, so a click before both setters have run is silently
        // dropped.
        if ((milestoneView != null) && (viewModel != null)) {
          milestoneView.onPageChanged(viewModel.getCurrentGoalTarget(), viewModel.getGoalsCount());
        }
      }
    }
    else
    {
      HomeMilestoneView milestoneView = this.secondaryModel;
      GoalsViewModel viewModel = this.primaryModel;
      if ((milestoneView != null) && (viewModel != null)) {
        milestoneView.onPageChanged(viewModel.getCurrentGoalTarget(), viewModel.getGoalsCount());
      }
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long dirty;
    // Taking and zeroing the mask under the lock means a change that arrives during this pass sets
    // a fresh bit and triggers another pass instead of being lost.
    synchronized (this)
    {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    GoalsViewModel viewModel = this.primaryModel;
    HomeMilestoneView milestoneView = this.secondaryModel;
    boolean progressVisible = false;
    boolean buttonDisabled = false;
    boolean primaryEnabled = false;
    boolean primaryVisible = false;
    boolean secondaryVisible = false;
    boolean subtitleVisible = false;
    boolean statusVisible = false;
    boolean loading = false;
    boolean contentVisible = false;
    float primaryAlpha = 0.0F;
    String summaryText = null;
    String buttonTitle = null;
    String titleValue = null;
    String subtitleValue = null;
    Drawable shieldDrawable = null;
    int summaryTextColor = 0;
    int statusBackgroundColor = 0;
    int progressMax = 0;
    int progressValue = 0;
    int errorCount = 0;
    int errorLimit = 0;
    float primaryMargin = 0.0F;
    float secondaryMargin = 0.0F;
    float cardMargin = 0.0F;
    float imageMargin = 0.0F;
    float titleMargin = 0.0F;
    float subtitleMargin = 0.0F;
    float shimmerMargin = 0.0F;
    float statusHeight = 0.0F;
    float statusPadding = 0.0F;
    float progressMargin = 0.0F;
    LoadState loadState = null;
    // 0x3FFFD covers every bit except 0x2, so a pass caused only by setSecondaryModel skips all
    // view-model reads.
    if ((dirty & 0x3FFFDL) != 0L)
    {
      // Each block tests its own property bit plus 0x1 and 0x20000. For example, 0x20801 is 0x800
      // (property id 266), a new model, or a full invalidation.
      if (((dirty & 0x20801L) != 0L) && (viewModel != null)) {
        progressVisible = viewModel.isDataWithTarget();
      }
      if (((dirty & 0x20081L) != 0L) && (viewModel != null)) {
        summaryText = viewModel.getGoalSummary();
      }
      if ((dirty & 0x21001L) != 0L)
      {
        if (viewModel != null) {
          buttonDisabled = viewModel.isSectionVisible();
        }
        dirty |= buttonDisabled ? 134217728L : 67108864L;
        primaryEnabled = !buttonDisabled;
        // A disabled primary button is drawn at half opacity as well as disabled.
        primaryAlpha = buttonDisabled ? 0.5F : 1.0F;
      }
      if (((dirty & 0x20201L) != 0L) && (viewModel != null)) {
        progressMax = viewModel.getTarget();
      }
      if (((dirty & 0x22001L) != 0L) && (viewModel != null)) {
        primaryVisible = !viewModel.isCompletedWithTarget();
      }
      if (((dirty & 0x24001L) != 0L) && (viewModel != null)) {
        secondaryVisible = viewModel.isCompletedWithTarget();
      }
      if (((dirty & 0x20001L) != 0L) && (viewModel != null)) {
        errorCount = viewModel.getErrorRes();
      }
      if (((dirty & 0x20011L) != 0L) && (viewModel != null)) {
        subtitleVisible = viewModel.hasGoalData();
      }
      if (((dirty & 0x28001L) != 0L) && (viewModel != null)) {
        statusVisible = viewModel.isHighlighted();
      }
      if (((dirty & 0x20009L) != 0L) && (viewModel != null)) {
        subtitleValue = viewModel.getGoalBody();
      }
      if ((dirty & 0x20021L) != 0L)
      {
        // A null model counts as having no goal data, which selects the disabled color, the
        // placeholder title and the unselected shield.
        boolean hasGoal = false;
        if (viewModel != null) {
          hasGoal = viewModel.hasGoalData();
        }
        if (hasGoal) {
          dirty |= 0x2000000L | 0x200000000000L | 0x800000000000L;
        } else {
          dirty |= 0x1000000L | 0x100000000000L | 0x400000000000L;
        }
        summaryTextColor = ViewDataBinding.getColorFromResource(this.goalSummaryText, hasGoal ? R.color.colorPrimary : R.color.color_disabled);
        buttonTitle = hasGoal ? this.primaryButton.getResources().getString(R.string.button_title_update_your_goal) : this.primaryButton.getResources().getString(R.string.placeholder_home_goal_title);
        shieldDrawable = ContextDrawables.getDrawable(this.image.getContext(), hasGoal ? R.drawable.ic_shield_selected : R.drawable.ic_shield_unselected);
      }
      if ((dirty & 0x20005L) != 0L)
      {
        // The isRefreshing result picks between the milestone dimensions and keyline_1 for every
        // margin, padding and status background below.
        boolean milestoneStyle = false;
        if (viewModel != null) {
          milestoneStyle = viewModel.isRefreshing();
        }
        if (milestoneStyle) {
          dirty |= 0x80000L | 0x200000L | 0x800000L | 0x20000000L | 0x80000000L | 0x200000000L | 0x800000000L | 0x2000000000L | 0x8000000000L | 0x20000000000L | 0x80000000000L;
        } else {
          dirty |= 0x40000L | 0x100000L | 0x400000L | 0x10000000L | 0x40000000L | 0x100000000L | 0x400000000L | 0x1000000000L | 0x4000000000L | 0x10000000000L | 0x40000000000L;
        }
        cardMargin = this.card.getResources().getDimension(milestoneStyle ? R.dimen.zero : R.dimen.keyline_1);
        titleMargin = this.titleText.getResources().getDimension(milestoneStyle ? R.dimen.space_xxlarge : R.dimen.keyline_1);
        primaryMargin = this.primaryButton.getResources().getDimension(milestoneStyle ? R.dimen.space_xxlarge : R.dimen.keyline_1);
        secondaryMargin = this.secondaryButton.getResources().getDimension(milestoneStyle ? R.dimen.space_xxlarge : R.dimen.keyline_1);
        imageMargin = this.image.getResources().getDimension(milestoneStyle ? R.dimen.space_xxlarge : R.dimen.keyline_1);
        subtitleMargin = this.subtitleText.getResources().getDimension(milestoneStyle ? R.dimen.space_xxlarge : R.dimen.keyline_1);
        statusBackgroundColor = ViewDataBinding.getColorFromResource(this.statusText, milestoneStyle ? R.color.milestone_title_background_color : R.color.transparent);
        shimmerMargin = this.shimmerContainer.getResources().getDimension(milestoneStyle ? R.dimen.space_xxlarge : R.dimen.keyline_1);
        // -1 leaves the status height unchanged outside the milestone style
        statusHeight = milestoneStyle ? this.statusText.getResources().getDimension(R.dimen.keyline_2_minus_8dp) : -1.0F;
        statusPadding = this.statusText.getResources().getDimension(milestoneStyle ? R.dimen.space_xlarge : R.dimen.keyline_1);
        progressMargin = this.progress.getResources().getDimension(milestoneStyle ? R.dimen.space_xxlarge : R.dimen.keyline_1);
      }
      if (((dirty & 0x30001L) != 0L) && (viewModel != null)) {
        // Feeds the include's limit, and both the compute and apply steps use mask 0x30001.
        errorLimit = viewModel.getTotalGoalCount();
      }
      if ((dirty & 0x20041L) != 0L)
      {
        if (viewModel != null) {
          loadState = viewModel.getLoadState();
        }
        // A null model leaves loadState null, so both the shimmer and the content views end up
        // hidden.
        loading = loadState == LoadState.LOADING;
        contentVisible = loadState == LoadState.DATA;
      }
      if (((dirty & 0x20401L) != 0L) && (viewModel != null)) {
        progressValue = viewModel.getProgress();
      }
      if (((dirty & 0x20101L) != 0L) && (viewModel != null)) {
        titleValue = viewModel.getGoalTitle();
      }
    }
    if ((dirty & 0x21001L) != 0L)
    {
      // View.setAlpha exists only from API 11, so older builds keep full opacity but still get the
      // enabled state.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {
        this.primaryButton.setAlpha(primaryAlpha);
      }
      this.primaryButton.setEnabled(primaryEnabled);
      // The error container is shown exactly when the primary button is disabled.
      this.errorContainer.setVisibility(VisibilityUtils.toVisibility(buttonDisabled));
    }
    if ((dirty & 0x20000L) != 0L)
    {
      // Listeners are attached only on the full-invalidation bit; they read the models when
      // clicked, so model changes need no reattachment.
      this.primaryButton.setOnClickListener(this.clickListener1);
      this.secondaryButton.setOnClickListener(this.clickListener2);
    }
    if ((dirty & 0x20021L) != 0L)
    {
      TextViewBindingAdapter.setText(this.primaryButton, buttonTitle);
      ImageViewBindingAdapter.setImageDrawable(this.image, shieldDrawable);
      this.goalSummaryText.setTextColor(summaryTextColor);
    }
    if ((dirty & 0x22001L) != 0L) {
      this.primaryButton.setVisibility(VisibilityUtils.toVisibility(primaryVisible));
    }
    if ((dirty & 0x20005L) != 0L)
    {
      // Each view's margin goes into one argument slot of setMargins: the fifth for the buttons,
      // card, subtitle, shimmer and progress bar, the first for the image, and the third for the
      // title.
      this.mBindingComponent.getAppBindingAdapters().setMargins(this.primaryButton, null, null, null, null, primaryMargin, null);
      this.mBindingComponent.getAppBindingAdapters().setMargins(this.secondaryButton, null, null, null, null, secondaryMargin, null);
      this.mBindingComponent.getAppBindingAdapters().setMargins(this.card, null, null, null, null, cardMargin, null);
      this.mBindingComponent.getAppBindingAdapters().setMargins(this.image, imageMargin, null, null, null, null, null);
      this.mBindingComponent.getAppBindingAdapters().setMargins(this.titleText, null, null, titleMargin, null, null, null);
      this.mBindingComponent.getAppBindingAdapters().setMargins(this.subtitleText, null, null, null, null, subtitleMargin, null);
      this.mBindingComponent.getAppBindingAdapters().setMargins(this.shimmerContainer, null, null, null, null, shimmerMargin, null);
      this.mBindingComponent.getAppBindingAdapters().setHeight(this.statusText, statusHeight);
      this.mBindingComponent.getAppBindingAdapters().setHorizontalPadding(this.statusText, statusPadding);
      // The color int from getColorFromResource is converted before being applied as the status
      // text's background.
      BackgroundAdapter.setBackground(this.statusText, ColorConverter.convert(statusBackgroundColor));
      this.mBindingComponent.getAppBindingAdapters().setMargins(this.progress, null, null, null, null, progressMargin, null);
    }
    if ((dirty & 0x24001L) != 0L) {
      this.secondaryButton.setVisibility(VisibilityUtils.toVisibility(secondaryVisible));
    }
    if ((dirty & 0x20041L) != 0L)
    {
      this.topBarrier.setVisibility(VisibilityUtils.toVisibility(contentVisible));
      this.bottomBarrier.setVisibility(VisibilityUtils.toVisibility(contentVisible));
      this.image.setVisibility(VisibilityUtils.toVisibility(contentVisible));
      this.titleText.setVisibility(VisibilityUtils.toVisibility(contentVisible));
      // The include receives the raw load state, while this binding only derives shimmer and
      // content visibility from it.
      this.errorRetryInclude.setViewModel(loadState);
      this.shimmerContainer.setVisibility(VisibilityUtils.toVisibility(loading));
    }
    if ((dirty & 0x20101L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, titleValue);
    }
    if ((dirty & 0x20009L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
    }
    if ((dirty & 0x20011L) != 0L) {
      this.subtitleText.setVisibility(VisibilityUtils.toVisibility(subtitleVisible));
    }
    if ((dirty & 0x20001L) != 0L) {
      this.errorRetryInclude.setCount(errorCount);
    }
    if ((dirty & 0x20002L) != 0L) {
      // Mask 0x20002 runs on a new milestone view or a full invalidation, independent of the
      // view-model blocks.
      this.errorRetryInclude.setItem(milestoneView);
    }
    if ((dirty & 0x30001L) != 0L) {
      this.errorRetryInclude.setLimit(errorLimit);
    }
    if ((dirty & 0x20081L) != 0L) {
      TextViewBindingAdapter.setText(this.goalSummaryText, summaryText);
    }
    if ((dirty & 0x28001L) != 0L)
    {
      this.statusText.setVisibility(VisibilityUtils.toVisibility(statusVisible));
      this.list.setVisibility(VisibilityUtils.toVisibility(statusVisible));
    }
    if ((dirty & 0x20201L) != 0L) {
      this.progress.setMax(progressMax);
    }
    if ((dirty & 0x20401L) != 0L) {
      this.progress.setProgress(progressValue);
    }
    if ((dirty & 0x20801L) != 0L) {
      this.progress.setVisibility(VisibilityUtils.toVisibility(progressVisible));
    }
    // Runs after all values are pushed to the include so its pending changes are applied in this
    // same pass.
    ViewDataBinding.executeBindingsOn(this.errorRetryInclude);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Reports pending work if this mask is non-zero, or if the included binding still has its own
    // work.
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    if (this.errorRetryInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Overwrites rather than ORs, so any finer bits are replaced by the single bit that every
      // block tests.
      this.dirtyFlags = 131072L;
    }
    // Invalidates the include too, so the next pass rebuilds it fully.
    this.errorRetryInclude.invalidateAll();
    requestRebind();
  }

    /**
     * Returning false reports every variable id as not handled; callers must use setPrimaryModel
     * and setSecondaryModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
