/*
 * Holds detail screen state, which starts out loading with no video or error. hostBrand is the
 * only field that changes in place, through updateHostBrand.
 */
package app.videoplayer.state.details

import app.brand.Brand
import app.mapper.SubscriptionState
import com.cyvator.core.video.entities.VideoDto

data class ViewState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val video: VideoDto? = null,
    val subscriptionState: SubscriptionState? = null,
    var hostBrand: Brand? = null
) {
    fun updateHostBrand(newBrand: Brand) {
        hostBrand = newBrand
    }
}
