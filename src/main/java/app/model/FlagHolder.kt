/*
 * Holds a private on/off flag that stays false until setEnabled changes it.
 */
package app.model

class FlagHolder {
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
