package com.cyvator.core

/**
 * Screen-level events; a screen change records whether it can be overlaid.
 */
sealed class ScreenEvent {
    data class ScreenChange(val isNotOverlayable: Boolean): ScreenEvent()
}
