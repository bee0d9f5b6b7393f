/*
 * Maps an API Studio into a flat model for the map screens, copying its fields once and
 * precomputing its search terms, and maps it back into the filter DTO. Being a data class, two
 * instances are equal only when every field is equal, terms and favourite state included.
 */
package app.studio2

import app.booking.model.StudioFilterDto
import app.search.Searchable
import com.cyvator.api.entities.Studio
import com.cyvator.core.FavoriteState
import com.cyvator.core.entities.LatLng

/**
 * A studio as the map, its carousel and its search list show it, with its favourite toggle.
 */
data class LocationSource(
    val id: String,
    val brandId: String,
    val name: String,
    val label: String,
    val address: String,
    val addressLine: String,
    val city: String,
    val state: String,
    val zip: String,
    val description: String,
    val headline: String?,
    val location: LatLng,
    val isComingSoon: Boolean,
    val clubreadyId: String?,
    val studioType: String?,
    val isAvailable: Boolean,
    val infoName: String?,
    val infoLink: String?,
    val infoTitle: String?,
    val favoriteState: FavoriteState,
    private val terms: List<Pair<String, Int>>
) : Searchable {
    /**
     * True exactly when the studio is marked coming soon.
     */
    val status: Boolean get() = isComingSoon
    val isFavorite: Boolean get() = favoriteState.isFavorite

    override fun searchTerms(): List<Pair<String, Int>> = terms
}

/**
 * Several fields take differently named Studio properties: address and description both get
 * fullAddress, addressLine gets the short address and headline gets directionsHint. Studio's own
 * searchTerms() runs once here, so later searches reuse the stored list.
 */
fun Studio.toLocationSource(isFavorite: Boolean): LocationSource = LocationSource(
    id = id,
    brandId = brandId,
    name = name,
    label = label,
    address = fullAddress,
    addressLine = address,
    city = city,
    state = state,
    zip = zip,
    description = fullAddress,
    headline = directionsHint,
    location = LatLng(latitude, longitude),
    isComingSoon = comingSoon,
    clubreadyId = clubreadyId,
    studioType = locationType,
    isAvailable = laFitness,
    infoName = laFitnessDescription,
    infoLink = mobileLaFitnessLink,
    infoTitle = mobileLaFitnessLinkUrl,
    favoriteState = FavoriteState(id, name, isFavorite),
    terms = searchTerms()
)

/**
 * Passes the full address, since address holds fullAddress.
 */
fun LocationSource.toStudio(): StudioFilterDto = StudioFilterDto(id, name, address, location, favoriteState)
