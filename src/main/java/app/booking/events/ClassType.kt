/*
 * Lists class kinds; duration is 25 or 50 for sessions and -1 otherwise.
 */
package app.booking.events

enum class ClassType(val duration: Int)
{
    CLASSES(-1), INSTRUCTORS(-1),SESSION_25_MIN(25),SESSION_50_MIN(50),GROUP_CLASSES(-1)
}
