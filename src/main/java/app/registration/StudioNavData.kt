/*
 * Pairs a studio with whether the user is registered there.
 */
package app.registration

import com.cyvator.api.entities.Studio

data class StudioNavData(val studio: Studio, val isRegistered: Boolean)
