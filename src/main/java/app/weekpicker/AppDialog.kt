package app.weekpicker

import android.content.Context
import dialogs.ViewerDialog

/**
 * The app's plain dialog window: transparent, full width, no title.
 */
class AppDialog(context: Context) : ViewerDialog(context)
