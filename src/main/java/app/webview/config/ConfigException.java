/*
 * Checked exception holding only a message, so callers must catch or declare it.
 */
package app.webview.config;

public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
