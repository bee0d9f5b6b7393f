/*
 * Implementers return a string resource id, as @StringRes on the getter marks.
 */
package app.viewmodel2

import androidx.annotation.StringRes

/**
 * Bindable model of one home-screen section showing a module state of type T: gives the message
 * shown when the section fails to load.
 */
interface ViewModel<T> {
    @get:StringRes
    val errorRes: Int
}
