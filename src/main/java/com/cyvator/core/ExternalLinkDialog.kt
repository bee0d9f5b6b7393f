/*
 * Builds an AlertDialog whose body is a TextView with its web URLs linkified; the studio name,
 * title and price arrive as arguments set by show. A custom movement method finds the URLSpan
 * under a tap and passes its URL to the listener, then dismisses the dialog, instead of letting
 * the span open the link.
 */
package com.cyvator.core

import android.app.Dialog
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a studio's membership (its title and price text); a link in that text is not opened here
 * but handed to the listener set with setOnLinkClicked.
 */
class ExternalLinkDialog : DialogFragment() {

    /**
     * This stays null until setOnLinkClicked is called; without it, a link tap only dismisses the
     * dialog.
     */
    private var onLinkClicked: ((ExternalLinkDialog, String) -> Unit)? = null

    fun setOnLinkClicked(listener: (ExternalLinkDialog, String) -> Unit): ExternalLinkDialog {
        onLinkClicked = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val message = TextView(requireContext()).apply {
            // Converts 24 dp to pixels, for example 48 at density 2; the bottom edge gets no
            // padding.
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, 0)
            // A missing title or price is dropped, so a price alone is shown without an empty
            // first line.
            text = listOfNotNull(args.getString(ARG_TITLE), args.getString(ARG_PRICE)).joinToString("\n")
            Linkify.addLinks(this, Linkify.WEB_URLS)
            movementMethod = object : LinkMovementMethod() {
                override fun onTouchEvent(widget: TextView, buffer: android.text.Spannable, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Touch coordinates are turned into text layout coordinates by removing
                        // the padding and adding the scroll. For example, x 100 with left padding
                        // 48 and no scroll gives 52.
                        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                        val layout = widget.layout
                        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                        // Only URLSpans created by Linkify above can match, so a tap between links
                        // finds none.
                        val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
                        if (span != null) {
                            onLinkClicked?.invoke(this@ExternalLinkDialog, span.url)
                            dismiss()
                            return true
                        }
                    }
                    // Other events, and taps that miss a link, keep the default link movement
                    // behaviour.
                    return super.onTouchEvent(widget, buffer, event)
                }
            }
        }
        // The OK button has no listener, so it just closes the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_STUDIO))
            .setView(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        private const val ARG_STUDIO = "studio_name"
        private const val ARG_TITLE = "membership_title"
        private const val ARG_PRICE = "membership_price"

        /** Nothing is shown unless the studio and the membership are both known. */
        fun shouldSkip(studioId: String?, membershipId: String?, membershipName: String?): Boolean =
            studioId.isNullOrBlank() || membershipId.isNullOrBlank() || membershipName.isNullOrBlank()

        /**
         * The dialog is shown as soon as it is built; the returned instance lets the caller attach
         * the link listener.
         */
        fun show(studioName: String, membershipTitle: String, membershipPrice: String, fragmentManager: FragmentManager): ExternalLinkDialog =
            ExternalLinkDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_STUDIO, studioName)
                    putString(ARG_TITLE, membershipTitle)
                    putString(ARG_PRICE, membershipPrice)
                }
                show(fragmentManager, "external_link_dialog")
            }
    }
}
