/*
 * Tells the class card handler which of its two buttons was tapped.
 */
package com.cyvator.core.booking

/**
 * Which button of a class card was tapped: book (or check in), or edit an existing booking.
 */
enum class BookActionType {
    BOOK,
    EDIT
}
