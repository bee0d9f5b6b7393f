/*
 * A reminder type counts as local exactly when LOCAL_SETTINGS contains it.
 */
package app.notifications.core

val ReminderType.isLocal
  get() = ReminderType.LOCAL_SETTINGS.contains(this)
