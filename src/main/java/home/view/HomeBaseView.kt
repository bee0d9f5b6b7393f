/*
 * Base callback for home screen parts that report a new position.
 */
package home.view

interface HomeBaseView {

    fun onPositionChanged(position: Int)
}
