/*
 * Refers to the shared empty-list item under an xpass name.
 */
package com.cyvator.xpass.screens.welnorio.empty

typealias XpassEmptyListViewState = app.welnorio.empty.EmptyListItem
