/*
 * Callback that receives the studio model whose row's view button was tapped.
 */
package app.studio3

import com.cyvator.xpass.models.common.XpassStudioModel

interface StudioClickListener {
    fun onStudioClick(model: XpassStudioModel)
}
