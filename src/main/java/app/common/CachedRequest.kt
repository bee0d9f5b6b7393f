package app.common

import ll.t_2

class CachedRequest<T>(private val request: () -> t_2<T>) {
  private var cachedValue: T? = null
  private var pendingSingle: t_2<T>? = null

  fun load(force: Boolean): t_2<T> {
    val cachedValue = this.cachedValue
    // A cached value is served unless force is set; null counts as nothing cached.
    return if (cachedValue != null && !force) {
      t_2.just(cachedValue)
    } else {
      // Reuse the in-flight request if there is one
      pendingSingle ?: request().e()
        .n { setCachedValue(it) }
        .l { pendingSingle = null }
        .also { pendingSingle = it }
    }
  }

  fun setCachedValue(value: T) {
    cachedValue = value
  }
}
