/*
 * Two-valued outcome of an operation: ERROR or SUCCESS.
 */
package app.model

enum class ResultStatus {
    ERROR,
    SUCCESS,
}
