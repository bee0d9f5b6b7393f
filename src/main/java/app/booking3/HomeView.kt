/*
 * Lets a presenter holding it request navigation and hand subscriptions to the view.
 */
package app.booking3

import io.reactivex.disposables.Disposable

interface HomeView {
    fun navigateTo(actionResult: ActionResult)
    fun bindDisposable(disposable: Disposable)
}
