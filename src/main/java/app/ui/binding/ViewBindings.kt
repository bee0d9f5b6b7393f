/*
 * Collects helpers that each take a target view first and apply the remaining arguments to it.
 * Most write straight to view properties or layout params. The collapsing toolbar helpers instead
 * register AppBarLayout offset listeners whose callbacks recompute title visibility on every
 * scroll. setTitleVisibleExpanded keeps its listener in a view tag, so binding again replaces it
 * rather than adding another.
 */
package app.ui.binding

import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import app.image.ErrorMessage
import com.cyvator.api.entities.Studio
import app.ui.extensions.applyButtonStyle
import app.ui.extensions.applyCardStyle
import app.ui.extensions.applyThemedButtonStyle
import app.ui.extensions.applyWindowInsets
import extensions.resolveColor
import app.weekpicker.ThemedButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.myperformanceiq.yogasix.R
import androidx.databinding.adapters.ListenerUtil
import kotlin.math.abs

class ViewBindings {
    /**
     * Makes [visible] invisible when [invisible] is true and visible otherwise.
     */
    fun setInvisible(visible: View, invisible: Boolean) {
        visible.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Set the height of the view to [newHeight]
     */
    fun setHeight(view: View, newHeight: Float) {
        // Assigning layoutParams back after changing the height makes the view request a new
        // layout; the float is truncated, so 48.9 gives a height of 48 pixels.
        view
            .layoutParams
            .apply {
                height = newHeight.toInt()
            }
            .let {
                view.layoutParams = it
            }
    }

    /**
     * Set margins of [view]
     */
    fun setMargins(
        view: View,
        marginLeft: Float?,
        marginTop: Float?,
        marginRight: Float?,
        marginBottom: Float?,
        marginHorizontal: Float?,
        marginVertical: Float?
    ) {
        // The cast throws ClassCastException unless the parent supplies MarginLayoutParams; null
        // arguments leave their sides untouched.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams

        // Set horizontal margins if provided
        marginHorizontal?.let {
            params.marginStart = it.toInt()
            params.marginEnd = it.toInt()
        }

        // Set individual margins (if needed, these override horizontal margins)
        marginRight?.let { params.marginEnd = it.toInt() }
        // With marginHorizontal 8 and marginLeft 16 the result is start 16 and end 8; left and
        // right are written as start and end, so they mirror in right-to-left layouts.
        marginLeft?.let { params.marginStart = it.toInt() }

        // Set vertical margins if provided
        marginVertical?.let {
            params.topMargin = it.toInt()
            params.bottomMargin = it.toInt()
        }

        // Set individual margins (if needed, these override vertical margins)
        marginTop?.let { params.topMargin = it.toInt() }
        marginBottom?.let { params.bottomMargin = it.toInt() }

        view.layoutParams = params
    }

    /**
     * Attaches the [navigationOnClickListener] to the toolbar
     */
    fun setNavigationClickListener(toolbar: Toolbar, navigationOnClickListener: View.OnClickListener) {
        toolbar.setNavigationOnClickListener(navigationOnClickListener)
    }

    fun setHorizontalPadding(view: View, padding: Float) {
        // Sets left and right to the same truncated value and keeps the current top and bottom
        // padding.
        view.setPadding(padding.toInt(), view.paddingTop, padding.toInt(), view.paddingBottom)
    }

    fun setResolvedText(view: TextView, message: ErrorMessage?) =
        view.setText(message?.resolve(view.resources) ?: "")

    /** Shows the studio's name; a null studio clears the text. */
    fun setResolvedText(view: TextView, studio: Studio?) =
        view.setText(studio?.name ?: "")

    fun setCollapsedTitle(toolbarLayout: CollapsingToolbarLayout, title: String?) {
        // Expects the direct parent to be an AppBarLayout and the layout to hold TextViews with
        // collapsed_title and collapsed_subtext ids; a null title changes nothing and adds no
        // listener.
        val appBar = toolbarLayout.parent as AppBarLayout
        title?.let { t ->

            val collapsedTitle = toolbarLayout.findViewById<TextView>(R.id.collapsed_title)
            val collapsedSubtext = toolbarLayout.findViewById<TextView>(R.id.collapsed_subtext)
            val res = toolbarLayout.context.resources
            collapsedTitle.text = t
            // The callback recomputes visibility on every offset change, reading the subtext
            // height at that moment rather than once here.
            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                updateSubtitleVisibility(
                    appBar,
                    collapsedSubtext,
                    res,
                    collapsedTitle,
                    appBarLayout,
                    verticalOffset
                )
            })
        }
    }

    /**
     * Shows [collapsedTitle] once the app bar has scrolled past the room left by
     * [collapsedSubtext] and the surrounding spacing, hides it otherwise.
     */
    private fun updateSubtitleVisibility(
        appBar: AppBarLayout,
        collapsedSubtext: TextView,
        res: Resources,
        collapsedTitle: TextView,
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        // With a scroll range of 400, a subtext 40 high, space 16 and space_xlarge 32, the
        // threshold is 400 − 40 − 16 − 32 = 312, so offset −320 shows the title and −300 hides it;
        // a subtext of height 0 skips the extra subtraction.
        val spaceBetweenTitleAndText = res.getDimension(R.dimen.space)
        var mMaxScrollSize: Float =
            appBar.totalScrollRange - collapsedSubtext.height - spaceBetweenTitleAndText

        if (collapsedSubtext.height > 0) {
            mMaxScrollSize -= res.getDimension(R.dimen.space_xlarge)
        }

        // AppBarLayout reports 0 when fully expanded and negative offsets as it collapses, so the
        // absolute value is compared.
        if (abs(verticalOffset) >= mMaxScrollSize) {
            collapsedTitle.visibility = View.VISIBLE
        } else {
            collapsedTitle.visibility = View.INVISIBLE
        }
    }

    /**
     * Applies the given padding to the view according to the flags provided.
     * The flags are used to determine which padding values should be applied.
     */
    fun setFlags(view: View, all: Boolean, bottom: Boolean) {
        // The single all flag drives all four sides, while bottom is passed only as the
        // consumeBottom flag.
        setFlagsDetailed(view, all, all, all, all, bottom)
    }

    /**
     * Reorders its flags into the top, bottom, start, end, consume order that applyWindowInsets
     * takes.
     */
    fun setFlagsDetailed(
        view: View,
        padStart: Boolean,
        padEnd: Boolean,
        padTop: Boolean,
        padBottom: Boolean,
        consumeBottom: Boolean
    ) = view.applyWindowInsets(padTop, padBottom, padStart, padEnd, consumeBottom)

    fun setButtonTint(button: Button, @ColorRes colorRes: Int) {
        // Only MaterialButton and ThemedButton are styled; any other Button is left unchanged.
        when (button) {
            is MaterialButton -> button.applyButtonStyle(colorRes)
            is ThemedButton -> button.applyThemedButtonStyle(colorRes)
        }
    }

    fun setCardTint(card: MaterialCardView, colorInt: Int) = card.applyCardStyle(colorInt)

    /** A button stays disabled while its work is loading. */
    fun setLoading(button: Button, loading: Boolean) {
        button.isEnabled = !loading
    }

    fun setCompoundDrawablesTinted(
        view: TextView,
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?,
        @ColorInt tintColor: Int?
    ) {
        // A null tintColor skips tinting and only sets the drawables; SRC_IN paints each non-null
        // drawable in the tint while keeping its alpha, so icon shapes remain.
        tintColor?.let { color ->
            val tint = view.context.resolveColor(color)
            listOf(start, top, end, bottom)
                .mapNotNull { it }
                .forEach { icon ->
                    icon.colorFilter = PorterDuffColorFilter(
                        /* color = */ tint,
                        /* mode = */ PorterDuff.Mode.SRC_IN
                    )
                }
        }

        view.setCompoundDrawablesWithIntrinsicBounds(
            /* start = */ start,
            /* top = */ top,
            /* end = */ end,
            /* bottom = */ bottom
        )
    }

    fun setTitleVisibleExpanded(
        appBarLayout: AppBarLayout,
        showTitle: Boolean
    ) {
        // showTitle true stores no listener, which removes any earlier one and leaves the title
        // enabled state as it was last set.
        val updated = if (showTitle) {
            null
        } else {
            AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
                updateTitleEnabled(appBarLayout, layout, verticalOffset)
            }
        }

        // Swaps the listener stored under the tag id and hands back the one it replaced
        val current = ListenerUtil.trackListener(appBarLayout, updated, R.id.offset_changed_listener)
        // Removing the replaced listener before adding the new one keeps at most one such listener
        // on the app bar across repeated bindings.
        current?.let { appBarLayout.removeOnOffsetChangedListener(it) }
        updated?.let { appBarLayout.addOnOffsetChangedListener(it) }
    }

    private fun updateTitleEnabled(
        appBarLayout: AppBarLayout,
        layout: AppBarLayout,
        verticalOffset: Int
    ) {
        // Enables the first CollapsingToolbarLayout child's title only when fully collapsed: with
        // a scroll range of 300, offset −300 enables it and −299 disables it; with no such child
        // nothing happens.
        appBarLayout.children
            .filterIsInstance<CollapsingToolbarLayout>()
            .firstOrNull()
            ?.let { toolbarLayout ->
                toolbarLayout.isTitleEnabled = (
                        abs(verticalOffset) >= layout.totalScrollRange
                        )
            }
    }
}
