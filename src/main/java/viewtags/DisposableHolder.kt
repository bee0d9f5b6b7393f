/*
 * Holds Disposable items and disposes them from the last index down to the first.
 */
package viewtags

internal class DisposableHolder {

    private val disposables = ArrayList<Disposable>()

    fun disposeAll() {
        for (i in disposables.lastIndex downTo 0) {
            disposables[i].dispose()
        }
    }
}
