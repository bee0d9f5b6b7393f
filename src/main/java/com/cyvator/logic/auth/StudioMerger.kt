/*
 * Splits two location responses into the user's studios and the nearby studios, dropping from the
 * nearby list any studio whose id is already in the user's list.
 */
package com.cyvator.logic.auth

import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.response.LocationsResponse

internal object StudioMerger : (Pair<LocationsResponse, LocationsResponse>) -> Pair<List<Studio>, List<Studio>> {

    override fun invoke(input: Pair<LocationsResponse, LocationsResponse>): Pair<List<Studio>, List<Studio>> {

        val userLocations = input.first
        val nearbyLocations = input.second

        // Keying by id makes each check constant time; the user list is returned unchanged.
        val userStudiosMap = userLocations.locations.associateBy(Studio::id)

        val filteredNearbyStudios = nearbyLocations.locations.filter {
            !userStudiosMap.containsKey(it.id)
        }

        return userLocations.locations to filteredNearbyStudios
    }

}
