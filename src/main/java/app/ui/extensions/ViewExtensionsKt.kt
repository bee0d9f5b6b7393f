/*
 * Android view helpers: rendering a view to a bitmap, inflater and text appearance shortcuts,
 * bottom navigation setup, and a tooltip for a name field. showTooltip builds its popup once and
 * wires listeners, so clicking the anchor shows it and the close button dismisses it.
 */
package app.ui.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.attrs.AppConfig.isXpassDisabled
import app.stats.share.NameField
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.myperformanceiq.yogasix.R

internal fun View.toBitmap(): Bitmap {
    // Uses the view's current width and height, so the view must already be laid out; a zero size
    // makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Paints the background first, or white when there is none, so transparent parts of the view
    // are not left clear in the bitmap.
    background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
    draw(canvas)
    return bitmap
}

internal fun View.layoutInflater(): LayoutInflater = context.layoutInflater()

internal fun TextView.setTextAppearance(resId: Int) = TextViewCompat.setTextAppearance(this, resId)

fun BottomNavigationView.configureBottomNav() {
    val xPassMenuItem = menu.findItem(R.id.xpass_graph)

    // isXpassDisabled swaps both the title and the icon of the xpass_graph item.
    val title = if (isXpassDisabled) R.string.nav_title_activity else R.string.nav_title_xpass
    val icon = if (isXpassDisabled) R.drawable.ic_activity else R.drawable.ic_xpass
    xPassMenuItem.title = context.getString(title)
    xPassMenuItem.icon = context.getDrawableCompat(icon)

    val menuItems = listOf(
            R.id.navigation_bar_item_small_label_view,
            R.id.navigation_bar_item_large_label_view
    )

    (getChildAt(0) as? ViewGroup)?.apply {
        (0 until childCount).forEach { i ->
            val item = getChildAt(i)
            // Each item's small and large label views get zero padding and uniform autosizing from
            // text_xsmall to text_medium in one_dp steps. The final 0 is the pixel unit, which
            // matches getDimensionPixelSize.
            menuItems.forEach { id ->
                item.findViewById<TextView?>(id)?.apply {
                    setPadding(0, 0, 0, 0)
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                            this,
                            this@configureBottomNav.context.resources.getDimensionPixelSize(R.dimen.text_xsmall),
                            this@configureBottomNav.context.resources.getDimensionPixelSize(R.dimen.text_medium),
                            this@configureBottomNav.context.resources.getDimensionPixelSize(R.dimen.one_dp),
                            0
                    )
                }
            }
        }
    }
}
fun View.showTooltip(
    tooltipResource: Int,
    type: NameField
) {
    val name = when (type) {
        NameField.FIRST_NAME -> context.getString(R.string.first_name_title).lowercase()
        NameField.LAST_NAME -> context.getString(R.string.last_name_title).lowercase()
    }
    // The lowercased field name fills the format argument of tooltipResource.
    val tooltipMessage: String = context.getString(tooltipResource, name)
    // The view is inflated with a null root, so its size comes from the PopupWindow's WRAP_CONTENT
    // dimensions.
    val contentView = context.layoutInflater()
            .inflate(R.layout.layout_tooltip, null)
    val tooltipClose = contentView.findViewById<ImageView>(R.id.tooltip_close_button)
    val tooltipMessageView = contentView.findViewById<TextView>(R.id.tooltip_message)
    tooltipMessageView.setText(tooltipMessage)
    val dropDown = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        val elevation = context.resources.getDimension(R.dimen.tooltip_shadow_elevation)
        isOutsideTouchable = true
        setElevation(elevation)
    }

    // This replaces any existing click listener on the view; every click shows the same popup
    // instance.
    setOnClickListener {
        dropDown.showPopupAnchored(this)
    }

    tooltipClose.setOnClickListener {
        dropDown.dismissPopup()
    }
}

private fun PopupWindow.dismissPopup() {
    dismiss()
}

private fun PopupWindow.showPopupAnchored(anchor: View) {
    val context = anchor.context
    // The offset is truncated to whole pixels, and the vertical offset is zero.
    val xOffset = context.resources.getDimension(R.dimen.tooltip_anchor_xoffset).toInt()
    showAsDropDown(anchor, xOffset, 0)
}
