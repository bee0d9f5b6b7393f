/*
 * Wraps the Zype, user and plan APIs and two local DAOs to serve videos, bookmarks, stream URLs
 * and subscription data as RxJava streams. Bookmarks and single videos are read from the DAO cache
 * while it is under an hour old, otherwise fetched and written back. Bookmark toggles call the
 * API, update the cache and then publish a ViewEvent on the result channel so views can refresh.
 * Most consumer-specific calls need a Zype token from AuthService, and plan lookups use the brand
 * last given to setBrand.
 */
package app.services

import api.model.ApiResponse
import api.model.ContentQuery
import api.model.ReceiptData
import api.model.SubValidationRequest
import api.model.ZypeConsumer
import api.model.ZypeLiveStream
import api.model.ZypePage
import api.model.ZypePlaylist
import api.model.ZypeVideo
import app.brand.Brand
import app.factory.main.ResultChannel
import app.booking2.NotificationDao
import app.booking2.ReminderSettingsDao
import app.cache.mapping.BookmarkedVideo
import app.cache.mapping.BookmarksMetadata
import app.cache.mapping.VideoEntity
import app.cache.mapping.VideoStateEntity
import app.cache.mapping.toVideoEntity
import app.mapper.SubscriptionState
import app.mapper.toPlanDto
import app.mapper.toVideoDto
import rx.KtSingle
import app.util2.SchedulerProvider
import com.android.billingclient.api.Purchase
import com.cyvator.api.UserApi
import com.cyvator.api.entities.VodSubscriptionsPlan
import com.cyvator.core.video.entities.BookmarkState
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.logic.ViewEvent
import com.cyvator.zypeapi.CategoriesApi
import com.cyvator.zypeapi.ConsumersApi
import com.cyvator.zypeapi.PlansApi
import com.cyvator.zypeapi.PlaylistsApi
import com.cyvator.zypeapi.VideosApi
import com.cyvator.zypeapi.entities.ZypePlan
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import zype.network.ZypeConfig

/**
 * The brand is the only mutable field; getPlans, getSubscriptionPlan and verifyUserPurchase read
 * it when the call runs, so a setBrand call changes their later results.
 */
class VideoRepository(
        private val categoriesApi: CategoriesApi,
        private val playlistsApi: PlaylistsApi,
        private val videosApi: VideosApi,
        private val consumersApi: ConsumersApi,
        private val plansApi: PlansApi,
        private val userApi: UserApi,
        private val zypeConfigProvider: ZypeConfig,
        private val videoStateDao: ReminderSettingsDao,
        private val bookmarksDao: NotificationDao,
        private val communicationBusProvider: ResultChannel,
        private val schedulersProvider: SchedulerProvider,
        private val authService: AuthService,
        private var brand: Brand,
        private val studiosService: StudioRepository
) {

    private companion object

    /**
     * If the DAO has no entry, the Maybe completes empty and toSingle emits a default state for
     * that id with 0 in its second field, so callers never receive an empty result.
     */
    fun getVideoState(videoId: String): Single<VideoStateEntity> {
        return videoStateDao.findReminderSettings(videoId)
                .toSingle(VideoStateEntity(videoId, 0))
    }

    /**
     * Example: with an apiUrl of root R followed by "zype/", id "abc" and live true, the result is
     * R + "player/manifest/live/abc.m3u8?api_key=" followed by the configured key.
     */
    fun buildStreamUrl(id: String, live: Boolean = false): String = StringBuilder().apply {
        append(replacementUrl("player/manifest/") ?: "https://player.zype.com/manifest/")
        if (live) append("live/")
        append("$id.m3u8")
        append("?api_key=${zypeConfigProvider.apiKey}")
    }.toString()


    // A replacement backend set in the app's settings serves the Zype API at its root + "zype/", and
    // the player and receipt hosts under the same root.
    private fun replacementUrl(path: String): String? =
            zypeConfigProvider.apiUrl.takeIf { it.endsWith("/zype/") }?.removeSuffix("zype/")?.plus(path)

    /**
     * Falls back to the fixed Google Play receipt endpoint unless a replacement backend is
     * configured.
     */
    private fun receiptUrl(): String = replacementUrl("zype-mkt/v1/googleplay") ?: "https://mkt.zype.com/v1/googleplay"

    /**
     * The token is refreshed first so that getConsumer always uses the current zypeUserId.
     */
    fun getConsumer(): Single<ZypeConsumer> = authService.updateZypeToken()
            .flatMap { consumersApi.getConsumer(it.zypeUserId) }
            .map { it.response }

    fun getBookmarks(): Single<List<BookmarkedVideo>> {
        // With no token there is no consumer, so no cache or API call is made and an empty list is
        // returned.
        val consumerId = authService.getZypeToken()?.zypeUserId
        return if (consumerId == null) {
            Single.just(emptyList())
        } else {
            // Cached bookmarks are used for up to an hour, then reloaded from the API.
            val cacheRequest = bookmarksDao.getBookmarksMetadata()
                    .filter { it.lastUpdated > (System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)) }
                    .flatMap { bookmarksDao.getBookmarkedVideos() }
            // Only one page of at most 100 bookmarks is requested. The cache is cleared before
            // saving so that deleted bookmarks do not linger, and the metadata is saved last, so a
            // failed save leaves the cache treated as stale.
            val apiRequest = consumersApi.getBookmarks(consumerId, ContentQuery(perPage = 100).toQueryMap())
                    .map { page -> page.response.map { BookmarkedVideo(it.id, it.videoId) } }
                    .flatMap { bookmarksDao.clearBookmarks().toSingleDefault(it) }
                    .flatMap { bookmarksDao.saveBookmarks(it).toSingleDefault(it) }
                    .flatMap { bookmarksDao.saveMetadata(BookmarksMetadata()).toSingleDefault(it) }
            // An empty Maybe, meaning no metadata or metadata older than an hour, switches to the
            // API request.
            cacheRequest.switchIfEmpty(apiRequest)
        }
    }

    /**
     * The id returned in the API response becomes the bookmark id; removeBookmarkedVideo later
     * needs it to delete the bookmark.
     */
    private fun bookmarkVideo(consumerId: String, videoId: String): Single<BookmarkState> {
        return consumersApi.bookmarkVideo(consumerId, videoId)
                .flatMap {
                    val video = it.response
                    bookmarksDao
                            .saveNotification(BookmarkedVideo(video.id, videoId))
                            .andThen(Single.just(BookmarkState(
                                    bookmarkId = video.id,
                                    isBookmarked = true)
                            ))
                }
    }

    /**
     * The DAO delete runs only after the API call completes, so an API failure leaves the cached
     * bookmark in place.
     */
    private fun removeBookmarkedVideo(consumerId: String, bookmarkId: String): Single<BookmarkState> {
        return consumersApi.removeBookmarkedVideo(consumerId, bookmarkId)
                .andThen(bookmarksDao.deleteNotification(bookmarkId))
                .andThen(Single.just(BookmarkState(isBookmarked = false)))
    }

    fun saveVideoState(state: VideoStateEntity): Completable {
        return videoStateDao.saveReminderSettings(state)
    }

    fun setBrand(newBrand: Brand) {
        this.brand = newBrand
    }

    /**
     * The new state is published only on success, as a copy of the given video carrying the state
     * returned by the API; the emitted value is then dropped.
     */
    fun toggleVideoBookmarkState(video: VideoDto): Completable {
        // requireNotNull throws inside fromCallable, so a missing token ends the Completable with
        // an IllegalArgumentException error and no API call is made.
        return Single.fromCallable { requireNotNull(authService.getZypeToken()?.zypeUserId) }
                .flatMap {
                    val consumerId = it
                    when (video.bookmarkState.isBookmarked) {
                        true -> removeBookmarkedVideo(consumerId, video.bookmarkState.bookmarkId)
                        false -> bookmarkVideo(consumerId, video.id)
                    }
                }
                .doOnSuccess { state ->
                    communicationBusProvider.publish(
                            ViewEvent.VideoBookmarkUpdate(video.copy(bookmarkState = state))
                    )
                }
                .ignoreElement()
    }

    /**
     * The receipt sent to the receipt host carries the plan's site id, the stored brand's app id,
     * the consumer, the plan and the purchase token, JSON and signature.
     */
    fun verifyUserPurchase(plan: PlanDto, purchase: Purchase): Completable {
        return Single.fromCallable { requireNotNull(authService.getZypeToken()?.zypeUserId) }
                .flatMapCompletable { consumerId ->
                    plansApi.submitPurchaseReceipt(
                            receiptUrl(),
                            SubValidationRequest(
                                    plan.siteId,
                                    brand.zypeSettings.appId,
                                    consumerId,
                                    plan.id,
                                    purchase.purchaseToken,
                                    ReceiptData(purchase.originalJson, purchase.signature)
                            )
                    )
                }
    }

    /**
     * Each bookmark loads its video through getVideo, which may be served from cache. The merged
     * list follows emission order, which need not match bookmark order. No bookmarks give an empty
     * list, and any failing video fails the whole result.
     */
    fun getBookmarksWithVideos(): Single<List<VideoDto>> {
        return getBookmarks()
                .flatMap { bookmarks ->
                    Single.merge(bookmarks.map { bookmark ->
                        getVideo(bookmark.videoId).map { video ->
                            video.toVideoDto(BookmarkState(bookmarkId = bookmark.id, isBookmarked = true))
                        }
                    }).toList()
                }
    }

    fun getPlaylistVideos(id: String, query: ContentQuery): Single<ZypePage<ZypeVideo>> {
        return playlistsApi.getPlaylistVideos(id, query.toQueryMap())
    }

    fun getLiveVideoUrl(id: String): Single<ApiResponse<ZypeLiveStream>> {
        return videosApi.getLiveVideoUrl(id)
    }

    fun getPlaylist(playlistId: String): Single<ZypePlaylist> {
        return playlistsApi.getPlaylist(playlistId).map { it.response }
    }

    fun getPlaylists(query: ContentQuery): Single<ZypePage<ZypePlaylist>> {
        return playlistsApi.getPlaylists(query.toQueryMap())
    }

    /**
     * first throws NoSuchElementException when no plan is both active and listed for Google Play,
     * so the Single fails.
     */
    private fun getSubscriptionPlan(): Single<ZypePlan> {
        return plansApi.getPlans(
                ContentQuery(query = brand.zypeSettings.brandId).toQueryMap()
        ).map { page ->
            page.response.first { it.active && it.marketplaceIds.googlePlay.isNotEmpty() }
        }
    }

    /**
     * Without an active session, the first plan is returned with true as its second argument and
     * without the consumer's trial check.
     */
    fun getSubscriptionStatus(): Single<SubscriptionState> {
        return if (!authService.isSessionActive()) {
            getSubscriptionPlan().map<SubscriptionState> {
                SubscriptionState.NeedSubscription(it.toPlanDto(), true)
            }
        } else {
            getConsumer().flatMap<SubscriptionState> { consumer ->
                if (consumer.subscriptions.isEmpty()) {
                    getSubscriptionPlan().map { plan ->
                        // A consumer who already used the trial gets no trial days again.
                        SubscriptionState.NeedSubscription(
                                plan = plan.toPlanDto().copy(
                                        trialPeriodDays = if (consumer.trialConsumed) 0 else plan.trialPeriodDays
                                )
                        )
                    }
                } else {
                    // Any non-empty subscriptions list leads here, whatever the subscriptions
                    // contain.
                    Single.just(SubscriptionState.NoSubscription)
                }
            }
        }
    }

    fun getVodSubscriptions(): Single<List<VodSubscriptionsPlan>> {
        // A current studio is required; with none, the !! throws before any request is built.
        return userApi.getSubscriptions(authService.getCurrentStudio()!!.id)
                .map { page -> page.subscriptions }
    }

    /**
     * A cache hit needs the entity's cachedAt to fall within the last hour; a missing or older
     * entry takes the API path.
     */
    fun getVideo(videoId: String): Single<VideoEntity> {
        // Cached videos are used for up to an hour, then reloaded from the API.
        val cacheRequest = bookmarksDao
                .getVideo(videoId)
                .filter { it.cachedAt > (System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)) }
        val apiRequest = videosApi.getVideo(videoId)
                .map { it.response.toVideoDto().toVideoEntity() }
                .flatMap { bookmarksDao.saveVideo(it).onErrorComplete().toSingleDefault(it) }
        return cacheRequest.switchIfEmpty(apiRequest)
    }

    /**
     * A "manual" playlist type requests the top-level videos path; any other value, null included,
     * requests the videos of query.playlistId.
     */
    fun getVideos(playlistType: String?, query: ContentQuery): Single<ZypePage<VideoDto>> {
        // Both requests run together on the io scheduler, and a failure of either fails the page.
        return KtSingle.zip(
                if (playlistType == "manual") videosApi.getVideos("videos" + query.toQueryString())
                else videosApi.getVideos("playlists/" + query.playlistId + "/videos/" + query.toQueryString()),
                getBookmarks(),
                schedulersProvider.io()
        ).map { data ->
            val bookmarkedIds = data
                    .second
                    .associateBy { it.videoId }

            // These states carry the bookmarked flag and, when bookmarked, the bookmark id.
            // Pagination is dropped from the page.
            ZypePage(
                    subscriptions = listOf(),
                    response = data
                            .first
                            .response
                            .map { it.toVideoDto(bookmarkedIds[it.id]?.let { b -> BookmarkState(
                                    bookmarkId = b.id,
                                    isBookmarked = true
                            ) } ?: BookmarkState(isBookmarked = false)) },
                    pagination = null
            )
        }
    }

    /**
     * Uses the brand stored in this repository, unlike getPlansForBrand.
     */
    fun getPlans(): Single<List<ZypePlan>> {
        return plansApi.getPlans(
                ContentQuery(query = brand.zypeSettings.brandId).toQueryMap()
        ).map { page -> page.response }
    }

    /**
     * A null brand returns an empty list without any network call.
     */
    fun getPlansForBrand(brand: Brand?): Single<List<ZypePlan>> {
        if (brand == null) {
            return Single.just(listOf())
        }
        return plansApi.getPlans(
                ContentQuery(query = brand.zypeSettings.brandId).toQueryMap()
        ).map { page -> page.response }
    }
}
