package webviewstate

/**
 * State of the web view screen. The page's loading and error flags live on the screen's binding
 * (set by the web view client), so the state itself carries nothing.
 */
class WebViewState
