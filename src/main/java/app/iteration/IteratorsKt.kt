/*
 * Lets a for loop walk a ChartEntryItem by index, re-checking size() before each get().
 */
package app.iteration

public operator fun <T> ChartEntryItem<T>.iterator(): Iterator<T> = object : Iterator<T> {
    private var index = 0
    override fun hasNext() = index < size()
    override fun next() = get(index++)
}
