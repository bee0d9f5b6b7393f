/*
 * Wraps a request so later loads reuse the last successful value and overlapping loads share one
 * cached in-flight Single, which is cleared when it ends; setCachedValue can seed or replace the
 * stored value.
 */
package app.common

import io.reactivex.Single

class CachedRequest<T>(private val request: () -> Single<T>) {
  private var cachedValue: T? = null
  private var pendingSingle: Single<T>? = null

  /**
   * With force set, a pending request is still reused rather than a new one started.
   */
  fun load(force: Boolean): Single<T> {
    val cachedValue = this.cachedValue
    return if (cachedValue != null && !force) {
      Single.just(cachedValue)
    } else {
      // Reuse the in-flight request if there is one
      pendingSingle ?: request().cache()
        .doOnSuccess { setCachedValue(it) }
        .doFinally { pendingSingle = null }
        .also { pendingSingle = it }
    }
  }

  fun setCachedValue(value: T) {
    cachedValue = value
  }
}
