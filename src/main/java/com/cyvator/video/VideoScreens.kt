/*
 * Collects the navigation directions that the video screens use to reach other destinations. Each
 * companion factory returns either an ActionOnlyNavDirections, for a destination that takes no
 * input, or a private data class that holds one argument and builds its Bundle in getArguments
 * when navigation asks for it. Every bundle key matches a property name. The video category pair
 * mirrors the one in VideoCategoryScreens, except that the filter flag has no default here.
 */
package com.cyvator.video

import android.os.Bundle
import android.os.Parcelable
import com.myperformanceiq.yogasix.R
import com.cyvator.core.purchase.entities.UpsellScreenParams
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.core.video.entities.VideosPlaylistDto
import java.io.Serializable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class VideoScreens {
    companion object {
        fun videoCategoryScreen(category: VideosPlaylistDto, filtersEnabled: Boolean) : NavDirections =
            DisplayVideoCategory(category = category, filtersEnabled = filtersEnabled)

        fun videoDetailsScreen(video: VideoDto) : NavDirections =
            DisplayVideoDetails(video = video)

        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so
         * bookmarks and account details both open with no input.
         */
        fun bookmarksScreen() : NavDirections =
            ActionOnlyNavDirections(R.id.display_bookmarks)

        fun upsellScreen(params: UpsellScreenParams) : NavDirections =
            DisplayUpsell(params = params)

        fun purchaseVodScreen(plan: PlanDto) : NavDirections =
            DisplayPurchaseVodScreen(plan = plan)

        fun accountDetailsScreen() : NavDirections =
            ActionOnlyNavDirections(R.id.display_account_details)
    }

    /**
     * As a data class, two directions with an equal category and flag compare equal; as a private
     * class, instances come only from the companion factories.
     */
    private data class DisplayVideoCategory(
        private val category: VideosPlaylistDto,
        private val filtersEnabled: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_video_category

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The branch depends on the declared DTO class, so it is the same on every call.
                // For a Parcelable playlist, the bundle holds "category" as a Parcelable and
                // "filters_enabled" as a boolean.
                if (Parcelable::class.java.isAssignableFrom(VideosPlaylistDto::class.java)) {
                    val value = category as Parcelable
                    result.putParcelable("category", value)
                } else if (Serializable::class.java.isAssignableFrom(VideosPlaylistDto::class.java)) {
                    val value = category as Serializable
                    result.putSerializable("category", value)
                } else {
                    // This is reached only when the type implements neither interface, and then it
                    // fails when getArguments runs during navigation, not when the directions are
                    // built.
                    throw UnsupportedOperationException(
                        VideosPlaylistDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putBoolean("filters_enabled", filtersEnabled)
                return result
            }
    }

    /**
     * Wraps one VideoDto, and equality follows that video, as it does for the other private
     * directions.
     */
    private data class DisplayVideoDetails(
        private val video: VideoDto
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_video_details

        override fun getArguments(): Bundle {
                val result = Bundle()
                // This uses the same Parcelable-first test as above, and "video" is the only entry
                // placed in this bundle.
                if (Parcelable::class.java.isAssignableFrom(VideoDto::class.java)) {
                    val value = video as Parcelable
                    result.putParcelable("video", value)
                } else if (Serializable::class.java.isAssignableFrom(VideoDto::class.java)) {
                    val value = video as Serializable
                    result.putSerializable("video", value)
                } else {
                    throw UnsupportedOperationException(
                        VideoDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class DisplayUpsell(
        private val params: UpsellScreenParams
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_upsell

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Upsell parameters go under the single key "params", chosen by the same
                // declared-type test.
                if (Parcelable::class.java.isAssignableFrom(UpsellScreenParams::class.java)) {
                    val value = params as Parcelable
                    result.putParcelable("params", value)
                } else if (Serializable::class.java.isAssignableFrom(UpsellScreenParams::class.java)) {
                    val value = params as Serializable
                    result.putSerializable("params", value)
                } else {
                    throw UnsupportedOperationException(
                        UpsellScreenParams::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    private data class DisplayPurchaseVodScreen(
        private val plan: PlanDto
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_purchase_vod_screen

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The plan is stored as "plan". The Parcelable check comes before Serializable, so
                // a type that implements both is written as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(PlanDto::class.java)) {
                    val value = plan as Parcelable
                    result.putParcelable("plan", value)
                } else if (Serializable::class.java.isAssignableFrom(PlanDto::class.java)) {
                    val value = plan as Serializable
                    result.putSerializable("plan", value)
                } else {
                    throw UnsupportedOperationException(
                        PlanDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
