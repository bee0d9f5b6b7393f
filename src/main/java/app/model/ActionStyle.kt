package app.model

/**
 * To change actions style UI
 */
enum class ActionStyle {
    /**
     * BOOK shows a booking action; PLAIN shows a plain one.
     */
    BOOK,
    PLAIN
}
