/*
 * Callbacks that the download screen's layout invokes for the download and back taps.
 */
package xpassdownload

/**
 * Taps of the download screen, bound to its layout.
 */
interface XpassDownloadListener {
    fun onDownloadClicked()
    fun onBack()
}
