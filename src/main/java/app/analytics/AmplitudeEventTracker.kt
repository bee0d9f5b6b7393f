/*
 * Sends analytics events and user properties to an Amplitude client. Events with typed properties
 * go through Gson and are reparsed into a JSONObject, while map-based events are converted
 * directly, with lists turned into JSONArray. User properties are gathered into one Identify and
 * sent in a single identify call, and flush unsets a fixed set of user properties the same way.
 * Screen views become ordinary events whose name carries a "Page View: " prefix.
 */
package app.analytics

import analytics.event.AnalyticsEvent
import analytics.event.AnalyticsTracker
import analytics.event.toLabel
import analytics.event.UserProperty
import logging.debug
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class AmplitudeEventTracker(
    private val amplitudeClient: AmplitudeClient,
    private val gson: Gson
) : AnalyticsTracker {
    override fun flush() {
        // Flush does not send queued events; it only unsets these listed user properties on the
        // current Amplitude user through one Identify.
        val identify = createIdentify()
            .unset("zipcode")
            .unset("gender")
            .unset("location")
            .unset("DOB")
            .unset("leaderboard opt-in")
            .unset("has active package")
            .unset("email")
            .unset("ClubReady ID")
        amplitudeClient.identify(identify)
    }

    override fun track(event: AnalyticsEvent) {
        val json = event.properties?.let {
            gson.toJson(it)
        }
        // If the properties serialize to a JSON array or primitive, takeIf drops the value and the
        // event is logged with null properties, as it is when properties is null.
        val jsonObject = json?.let { JSONTokener(it).nextValue() }
            ?.takeIf { it is JSONObject } as? JSONObject

        amplitudeClient.logEvent(
            event.eventName,
            jsonObject
        )

        debug("AmplitudeEventTracker", "Event Name: ${event.eventName}, Properties: $jsonObject")
    }

    override fun trackEvent(eventType: String, properties: Map<String, Any?>?) {
        amplitudeClient.logEvent(
            eventType,
            properties?.let {
                // A null map leaves the properties argument null, so the event is logged without
                // properties.
                it.toJsonObject()
            }
        )

        debug("AmplitudeEventTracker", "Event Name: $eventType, Properties: $properties")
    }

    override fun setScreen(screenName: String) {
        // For example "Home" is logged as the event "Page View: Home" with no properties.
        trackEvent("Page View: $screenName", null)
    }

    override fun setProperties(vararg properties: UserProperty) {
        val identify = createIdentify()
        // Every property is added to the same Identify, which is sent once after the loop.
        properties.forEach { property ->
            when (property) {
                is UserProperty.AppInstallDateProperty -> identify.setOnce(property.label, property.installDate.toString("YYYY-MM-dd"))
                is UserProperty.DateLastUsedAppProperty -> identify.set(property.label, property.lastUsed.toString("YYYY-MM-dd"))
                is UserProperty.LocationPermissionStateProperty -> identify.set(property.label, property.enabled.toString())
                is UserProperty.PushNotificationsStateProperty -> identify.set(property.label, property.enabled.toString())
                is UserProperty.AppBrandProperty -> identify.set(property.label, property.brand)
                is UserProperty.ZipCodeProperty -> identify.set(property.label, property.zipCode)
                is UserProperty.ClubReadyIdProperty -> {
                    // The ClubReady ID also becomes the Amplitude user id, so later events are
                    // attributed to it as well as being stored as a user property.
                    amplitudeClient.setUserId(property.clubreadyId)
                    identify.set(property.label, property.clubreadyId)
                }
                is UserProperty.DobProperty -> identify.set(property.label, property.dob.toString("YYYY-MM-dd"))
                is UserProperty.EmailProperty -> identify.set(property.label, property.email)
                is UserProperty.GenderProperty -> identify.set(property.label, toLabel(property.gender))
                is UserProperty.HasActivePurchasesProperty -> identify.set(property.label, property.hasActivePurchases.toString())
                is UserProperty.HomeStudioProperty -> identify.set(property.label, property.studioId.toString())
                is UserProperty.LeaderboardOptInProperty -> identify.set(property.label, property.showInLeaderboard.toString())
            }
        }
        amplitudeClient.identify(identify)
    }

    /**
     * A fresh Identify is built on each call, so operations from one setProperties or flush call
     * never carry into the next.
     */
    fun createIdentify(): Identify {
        val identify = Identify()
        return identify
    }

    companion object {
    }

    private fun Map<String, Any?>.toJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        forEach { (key, value) ->
            if (value is List<*>) {
                // Lists are wrapped in JSONArray so they are sent as arrays; all other values are
                // put as they are.
                jsonObject.put(key, JSONArray(value))
            } else {
                jsonObject.put(key, value)
            }
        }
        return jsonObject
    }
}
