/*
 * Base dialog that drops the title and the window's own background, so subclasses set their
 * content and get a full-width, transparent window.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window

/**
 * Untitled dialog whose window is transparent and as wide as the screen, so the hosted layout draws
 * its own card.
 */
open class ViewerDialog(context: Context) : Dialog(context) {

    init {
        // Window features must be requested before any content is set, which is why this runs in
        // init and not in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Set after super.onCreate so it applies to the created window: full width, with the
        // height following the layout.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
