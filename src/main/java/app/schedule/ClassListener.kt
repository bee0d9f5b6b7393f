/*
 * Callbacks for a tapped schedule row and its book button.
 */
package app.schedule

import com.cyvator.xpass.models.common.XpassClassModel

interface ClassListener {
    fun onClassClick(model: XpassClassModel)
    fun onBookClick(model: XpassClassModel)
}
