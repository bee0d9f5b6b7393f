/*
 * Object declaration with one shared instance and no members.
 */
package app.refer

object Singleton
