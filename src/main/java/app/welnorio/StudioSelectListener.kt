/*
 * A single-method callback that receives the studio row the user chose; because it is a fun
 * interface, a lambda can be passed for it.
 */
package app.welnorio

import com.cyvator.xpass.models.common.XpassWelnoRioModel

internal fun interface StudioSelectListener {
	fun onStudioSelected(item: XpassWelnoRioModel)
}
