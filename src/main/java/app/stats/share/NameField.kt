/*
 * Names the two parts of a person's name that a field can refer to.
 */
package app.stats.share

enum class NameField { FIRST_NAME, LAST_NAME }
