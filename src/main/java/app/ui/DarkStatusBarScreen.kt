package app.ui

/**
 * Marker for screens drawn under a dark status bar: MvpFragment leaves the light-status-bar flag
 * off for them.
 */
interface DarkStatusBarScreen
