/*
 * Callback fired when a service type row is clicked.
 */
package app.servicetype

import com.cyvator.xpass.models.common.XpassServiceTypeModel

interface ServiceTypeListener {
    fun onServiceTypeSelected(item: XpassServiceTypeModel)
}
