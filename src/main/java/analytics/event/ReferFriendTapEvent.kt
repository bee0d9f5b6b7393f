/*
 * Singleton tap event for the refer-a-friend menu item; it overrides no properties.
 */
package analytics.event

object ReferFriendTapEvent : AnalyticsEvent(eventName = "menu_refer_a_friend_tap")
