/*
 * Enumerates pace variants: default, average split or best split.
 */
package app.booking3

enum class PaceType { DEFAULT, AVG_SPLIT, BEST_SPLIT }
