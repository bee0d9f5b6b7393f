/*
 * Binds a video details screen to an observable VideoDetailsState and a PlayerCallbacks handler.
 * It fills texts and an image, toggles the bookmark box, overlay, progress bar and containers, and
 * drives an included error layout. setBooking registers the state as observed field 0, and
 * onFieldChange turns each changed property id into dirty bits. executeBindings clears the bits,
 * reads only the getters whose mask matches, writes the matching views and then runs the included
 * binding. Clicks from five dispatchers reach onClick, which reads the handler stored by
 * setHandler.
 */
package app.ui.binding2;

import com.cyvator.databinding.FragmentVideoDetailsBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewBindings;
import app.ui.binding.VisibilityUtils;
import callback.ClickDispatcher;
import app.image.ErrorMessage;
import app.factory.video.PlayerCallbacks;
import app.factory.video.VideoDetailsState;

import com.cyvator.core.video.entities.BookmarkState;

public class VideoItemBinding extends FragmentVideoDetailsBinding implements ClickDispatcher.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 17 (the error container) includes layout_error, whose binding lands at index 19.
        // The two dividers at 20 and 21 are found by id, giving 22 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(17, new String[]{"layout_error"}, new int[]{19}, new int[]{com.myperformanceiq.yogasix.R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.myperformanceiq.yogasix.R.id.title_divider, 20);
        sViewsWithIds.put(com.myperformanceiq.yogasix.R.id.info_divider, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout errorContainer;
    @NonNull
    private final android.widget.ImageView thumbnail;
    @NonNull
    private final android.widget.LinearLayout infoContainer;
    @NonNull
    private final android.widget.Button retryButton;
    @NonNull
    private final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    /**
     * Binding of the included layout_error at index 19. Its own dirty state is folded into
     * hasPendingBindings, invalidateAll and executeBindings.
     */
    @Nullable
    private final ErrorStateBinding errorView;
    @NonNull
    private final android.widget.TextView bannerLabelView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener thumbnailClickListener;
    @Nullable
    private final android.view.View.OnClickListener bookmarkClickListener;
    @Nullable
    private final android.view.View.OnClickListener getStartedClickListener;
    @Nullable
    private final android.view.View.OnClickListener navigationClickListener;
    @Nullable
    private final android.view.View.OnClickListener retryClickListener;
    // state
    private long dirtyFlags = -1;

    public VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for the 22 slots described by sIncludes and sViewsWithIds; thirteen of
        // them go to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private VideoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can register, matching the single
        // local field id 0 used by setBooking.
        super(bindingComponent, root, 1
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[21]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[20]
                , (android.widget.TextView) bindings[5]
        );
        // Fails early if the binding component lacks the ViewBindings adapter that executeBindings
        // calls through mBindingComponent.getAppBindingAdapters().
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.bookmarkCheckBox.setTag(null);
        this.lockedOverlay.setTag(null);
        this.descriptionView.setTag(null);
        this.instructorView.setTag(null);
        this.actionView.setTag(null);
        this.titleView.setTag(null);
        this.ratingView.setTag(null);
        this.bannerTextView.setTag(null);
        this.bannerMessageView.setTag(null);
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.bannerLabelView = (android.widget.TextView) bindings[15];
        this.bannerLabelView.setTag(null);
        this.retryButton = (android.widget.Button) bindings[16];
        this.retryButton.setTag(null);
        this.errorContainer = (android.widget.FrameLayout) bindings[17];
        this.errorContainer.setTag(null);
        this.errorView = (ErrorStateBinding) bindings[19];
        // Registers errorView as a child binding of this one.
        this.setContainedBinding(this.errorView);
        this.progressBar = (android.widget.ProgressBar) bindings[18];
        this.progressBar.setTag(null);
        this.infoContainer = (android.widget.LinearLayout) bindings[2];
        this.infoContainer.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[4];
        this.thumbnail.setTag(null);
        this.durationImage.setTag(null);
        this.videoTitleView.setTag(null);
        setRootTag(root);
        // listeners
        this.thumbnailClickListener = new ClickDispatcher(this, 2);
        this.bookmarkClickListener = new ClickDispatcher(this, 3);
        this.getStartedClickListener = new ClickDispatcher(this, 4);
        this.navigationClickListener = new ClickDispatcher(this, 1);
        this.retryClickListener = new ClickDispatcher(this, 5);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included error binding keeps its own dirty state, so pending work there also counts
        // as pending here.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x80000, the full-rebind bit, which every mask in executeBindings
            // contains. The invalidation is also passed down to the included binding before the
            // rebind is requested.
            dirtyFlags = 0x80000;
        }
        errorView.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the VideoDetailsState registered by setBooking, the only observed object.
        switch (localFieldId) {
            case 0:
                return onChangeItem((VideoDetailsState) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id of the observed state into dirty bits and returns true, so the library
     * schedules a rebind. fieldId 0 means the whole object changed and sets 0x1, which every item
     * mask contains. Some ids set several bits. For example, 129 sets 0x10 (bookmark visuals, mask
     * 0x80011), 0x8000 (banner label, 0x88001) and 0x10000 (retry button label, 0x90001). Any
     * other id returns false and changes nothing.
     */
    private boolean onChangeItem(VideoDetailsState Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized (this) {
                // 87 sets both the placeholder bit 0x4 and bit 0x40000, so the placeholder
                // containers and the thumbnail-url updates (mask 0xc0001) rerun.
                this.dirtyFlags |= 0x40004L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 228) {
            synchronized (this) {
                // 228 reruns the placeholder containers (0x4) and the progress bar (0x20000, mask
                // 0xa0001).
                this.dirtyFlags |= 0x20004L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized (this) {
                this.dirtyFlags |= 0x18010L;
            }
            return true;
        }
        else if (fieldId == 344) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 78) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBooking(@Nullable VideoDetailsState Item) {
        // Moves observation to the new state object under local id 0; a null item only drops the
        // old registration. Bit 0x1 then reruns every item-dependent update.
        updateRegistration(0, Item);
        this.mBookingState = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable PlayerCallbacks callbacks) {
        // Bit 0x2 appears in no mask in executeBindings. The callbacks are read only when a click
        // happens, so no view needs updating.
        this.mClassState = callbacks;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Every case reads mClassState at click time and does nothing if no handler has been set
        // yet.
        switch (sourceId) {
            case 1: {
                PlayerCallbacks playerCallbacks = mClassState;
                // playerCallbacks != null
                boolean playerCallbacksJavaLangObjectNull = false;


                playerCallbacksJavaLangObjectNull = (playerCallbacks) != (null);
                if (playerCallbacksJavaLangObjectNull) {



                    playerCallbacks.onClose();
                }
                break;
            }
            case 2: {
                PlayerCallbacks playerCallbacks = mClassState;
                // playerCallbacks != null
                boolean playerCallbacksJavaLangObjectNull = false;


                playerCallbacksJavaLangObjectNull = (playerCallbacks) != (null);
                if (playerCallbacksJavaLangObjectNull) {




                    playerCallbacks.onOpenYoutube();
                }
                break;
            }
            case 3: {
                PlayerCallbacks playerCallbacks = mClassState;
                // playerCallbacks != null
                boolean playerCallbacksJavaLangObjectNull = false;


                playerCallbacksJavaLangObjectNull = (playerCallbacks) != (null);
                if (playerCallbacksJavaLangObjectNull) {




                    playerCallbacks.onBookmark();
                }
                break;
            }
            case 4: {
                PlayerCallbacks playerCallbacks = mClassState;
                // playerCallbacks != null
                boolean playerCallbacksJavaLangObjectNull = false;


                playerCallbacksJavaLangObjectNull = (playerCallbacks) != (null);
                if (playerCallbacksJavaLangObjectNull) {



                    playerCallbacks.onGetStarted();
                }
                break;
            }
            case 5: {
                PlayerCallbacks playerCallbacks = mClassState;
                // playerCallbacks != null
                boolean playerCallbacksJavaLangObjectNull = false;


                playerCallbacksJavaLangObjectNull = (playerCallbacks) != (null);
                if (playerCallbacksJavaLangObjectNull) {



                    playerCallbacks.onRetry();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a property change that arrives
        // during this pass leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoDetailsState Item = mBookingState;

        CharSequence itemRatingText = null;
        boolean itemEnabled = false;
        boolean itemNotHasMore = false;
        ErrorMessage itemGetStartedLabel = null;
        java.lang.String itemActionLabel = null;
        java.lang.String itemDescription = null;
        java.lang.String itemDuration = null;
        boolean bookmarkChecked = false;
        boolean bookmarkEnabled = false;
        java.lang.String itemBannerText = null;
        java.lang.String itemInstructorName = null;
        CharSequence itemBannerMessage = null;
        CharSequence itemTitle = null;
        java.lang.String itemVideoTitle = null;
        boolean itemPlaceholder = false;
        boolean itemNotPlaceholder = false;
        boolean itemBookmarked = false;
        boolean itemNotBookmarked = false;
        Drawable thumbnailDrawable = null;
        ErrorMessage itemBannerLabel = null;
        java.lang.String itemThumbnailUrl = null;
        boolean itemThumbnailUrlJavaLangObjectNotNull = false;


        // 0xffffd has every bit from 0x1 to 0x80000 except 0x2, the handler bit. A pass caused
        // only by setHandler therefore reads nothing from the state.
        if ((dirtyFlags & 0xffffdL) != 0) {
            if ((dirtyFlags & 0x81001L) != 0) {
                // Each getter runs only when its own bit, 0x1 (new state object) or 0x80000 (full
                // rebind) is set. With a null Item, every value falls back to null or false.
                itemRatingText = Item != null ? Item.getRatingText() : null;
            }
            if ((dirtyFlags & 0xa0001L) != 0) {
                itemEnabled = Item != null ? Item.getEnabled() : false;
            }
            if ((dirtyFlags & 0x80401L) != 0) {
                // The action view's visibility is driven by the negation of getHasMore(); a null
                // Item counts as false, which gives true.
                itemNotHasMore = !(Item != null ? Item.getHasMore() : false);
            }
            if ((dirtyFlags & 0x90001L) != 0) {
                itemGetStartedLabel = Item != null ? Item.getStartedLabel() : null;
            }
            if ((dirtyFlags & 0x80201L) != 0) {
                itemActionLabel = Item != null ? Item.getActionLabel() : null;
            }
            if ((dirtyFlags & 0x80041L) != 0) {
                itemDescription = Item != null ? Item.getDescription() : null;
            }
            if ((dirtyFlags & 0x80009L) != 0) {
                itemDuration = Item != null ? Item.getDuration() : null;
            }
            if ((dirtyFlags & 0x80081L) != 0) {
                // A null BookmarkState leaves the box unchecked and enabled. Otherwise the box
                // mirrors isBookmarked() and is disabled while getInFlight() is true; for example,
                // bookmarked and in flight gives checked and disabled.
                BookmarkState bookmarkState = Item != null ? Item.getBookmarkState() : null;
                boolean bookmarkInFlight = false;
                if (bookmarkState != null) {
                    bookmarkChecked = bookmarkState.isBookmarked();
                    bookmarkInFlight = bookmarkState.getInFlight();
                }
                bookmarkEnabled = !bookmarkInFlight;
            }
            if ((dirtyFlags & 0x80101L) != 0) {
                itemBannerText = Item != null ? Item.getBannerText() : null;
            }
            if ((dirtyFlags & 0x84001L) != 0) {
                itemInstructorName = Item != null ? Item.getInstructorName() : null;
            }
            if ((dirtyFlags & 0x80801L) != 0) {
                itemBannerMessage = Item != null ? Item.getBannerMessage() : null;
            }
            if ((dirtyFlags & 0x82001L) != 0) {
                itemTitle = Item != null ? Item.getTitleText() : null;
            }
            if ((dirtyFlags & 0x80021L) != 0) {
                itemVideoTitle = Item != null ? Item.getVideoTitle() : null;
            }
            if ((dirtyFlags & 0x80005L) != 0) {
                itemPlaceholder = Item != null ? Item.isPlaceholder() : false;
                itemNotPlaceholder = !itemPlaceholder;
            }
            if ((dirtyFlags & 0x80011L) != 0) {
                // The same bookmarked flag feeds three views: the checkbox visibility, the
                // thumbnail drawable (ic_video_play when true, ic_video_locked when false) and,
                // negated, the locked overlay's visibility.
                itemBookmarked = Item != null ? Item.getBookmarked() : false;
                if ((dirtyFlags & 0x80011L) != 0) {
                    if (itemBookmarked) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                thumbnailDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                        thumbnail.getContext(),
                        itemBookmarked ? com.myperformanceiq.yogasix.R.drawable.ic_video_play : com.myperformanceiq.yogasix.R.drawable.ic_video_locked);
                itemNotBookmarked = !itemBookmarked;
            }
            if ((dirtyFlags & 0x88001L) != 0) {
                itemBannerLabel = Item != null ? Item.bannerLabel() : null;
            }
            // Without an Item, itemThumbnailUrl stays null and the non-null flag stays false; both
            // go to the error view below.
            if ((dirtyFlags & 0xc0001L) != 0) {
                if (Item != null) {
                    itemThumbnailUrl = Item.getThumbnailUrl();
                }
                itemThumbnailUrlJavaLangObjectNotNull = (itemThumbnailUrl) != (null);
            }
        }
        if ((dirtyFlags & 0x80081L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.bookmarkCheckBox, bookmarkChecked);
            this.bookmarkCheckBox.setEnabled(bookmarkEnabled);
        }
        // Values that never change are written only on a full rebind: the five click dispatchers,
        // and the included error view's heading, action label and click listener.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.bookmarkCheckBox.setOnClickListener(bookmarkClickListener);
            this.mBindingComponent.getAppBindingAdapters().setNavigationClickListener(this.toolbar, navigationClickListener);
            this.retryButton.setOnClickListener(getStartedClickListener);
            this.errorView.setHeading(getRoot().getResources().getString(com.myperformanceiq.yogasix.R.string.retry));
            this.errorView.setActionLabel(getRoot().getResources().getString(com.myperformanceiq.yogasix.R.string.videos_error_title));
            this.errorView.setClickListener(retryClickListener);
            this.thumbnail.setOnClickListener(thumbnailClickListener);
        }
        if ((dirtyFlags & 0x80011L) != 0) {
            this.bookmarkCheckBox.setVisibility(VisibilityUtils.toVisibility(itemBookmarked));
            this.lockedOverlay.setVisibility(VisibilityUtils.toVisibility(itemNotBookmarked));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnail, thumbnailDrawable);
        }
        if ((dirtyFlags & 0x80041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
        }
        if ((dirtyFlags & 0x84001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructorView, itemInstructorName);
        }
        if ((dirtyFlags & 0x80201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, itemActionLabel);
        }
        if ((dirtyFlags & 0x80401L) != 0) {
            this.actionView.setVisibility(VisibilityUtils.toVisibility(itemNotHasMore));
        }
        if ((dirtyFlags & 0x82001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
        if ((dirtyFlags & 0x81001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingView, itemRatingText);
        }
        if ((dirtyFlags & 0x80101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerTextView, itemBannerText);
        }
        if ((dirtyFlags & 0x80801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerMessageView, itemBannerMessage);
        }
        if ((dirtyFlags & 0x88001L) != 0) {
            // Banner label and retry-button label are ErrorMessage values, which the app adapter
            // from the binding component turns into text rather than plain strings.
            this.mBindingComponent.getAppBindingAdapters().setResolvedText(this.bannerLabelView, itemBannerLabel);
        }
        if ((dirtyFlags & 0x90001L) != 0) {
            this.mBindingComponent.getAppBindingAdapters().setResolvedText(this.retryButton, itemGetStartedLabel);
        }
        if ((dirtyFlags & 0x80005L) != 0) {
            // The two containers take opposite visibilities from one placeholder flag, so a single
            // pass switches both together.
            this.errorContainer.setVisibility(VisibilityUtils.toVisibility(itemNotPlaceholder));
            this.infoContainer.setVisibility(VisibilityUtils.toVisibility(itemPlaceholder));
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            this.errorView.setMessage(itemThumbnailUrl);
            this.errorView.setRetryVisible(itemThumbnailUrlJavaLangObjectNotNull);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {
            this.progressBar.setVisibility(VisibilityUtils.toVisibility(itemEnabled));
        }
        if ((dirtyFlags & 0x80009L) != 0) {
            // Loads the itemDuration value as an image into durationImage, with go_placeholder as
            // the placeholder drawable; the remaining arguments are constants.
            this.mBindingComponent.getImageBindingAdapters().loadUrl(this.durationImage, itemDuration, null, 0, com.myperformanceiq.yogasix.R.drawable.go_placeholder, null, 0.0F, 0.0F, false, true, false, null);
        }
        if ((dirtyFlags & 0x80021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTitleView, itemVideoTitle);
        }
        // Runs the included error binding last, so the values just set on it are applied in this
        // same pass.
        executeBindingsOn(this.errorView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters; no BR id is routed here.
        return false;
    }
}
