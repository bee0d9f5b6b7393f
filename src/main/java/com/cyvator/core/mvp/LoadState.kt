/*
 * Four possible outcomes of a load: loading, error, data, empty.
 */
package com.cyvator.core.mvp

enum class LoadState {
    LOADING,
    ERROR,
    DATA,
    EMPTY
}
