/*
 * Callback contract through which studio rows report a tapped studio model.
 */
package xpass.studios

import com.cyvator.xpass.models.common.XpassStudioModel

interface StudioClickListener {
    fun onStudioClick(model: XpassStudioModel)
}
