/*
 * Callback for choosing an autocomplete suggestion, given a context.
 */
package app.search

import android.content.Context
import app.xpass.models.XpassSearchAutocompleteModel

interface ItemSelectListener {
    fun onItemSelected(context: Context, item: XpassSearchAutocompleteModel)
}
