/*
 * The two ways the back key can map onto an alert's buttons.
 */
package app.alert

/**
 * Which alert button the back key acts as.
 */
enum class AlertBackAction {
    PRIMARY, SECONDARY
}
