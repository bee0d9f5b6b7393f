/*
 * Actions a videos fragment reports to its host, on top of the ContentModel contract.
 */
package app.factory.video

import com.cyvator.core.ContentModel

interface VideosFragmentCallbacks : ContentModel {
	fun onPlaylistSelected()

	fun onClose()

	fun onOpenFilters()

	fun onRationaleClick()
}
