/*
 * Builds the app's networking and manager objects through provider methods that a caller wires
 * together in dependency order: a disk cache feeds the OkHttp client, the client feeds Retrofit,
 * Retrofit creates the XpassBaseApi, and that API plus the cache manager feed the backend
 * managers. The only shared state is the constant base URL. No provider calls another; only the
 * interceptor built by provideTimeoutInterceptor calls proceedOrTimeout. The two repository
 * providers return the object they receive, typed as a narrower interface.
 */
package app.di2

import android.app.Application
import android.content.Context

import com.cyvator.core.AppInfoFactory
import com.cyvator.core.ContactsRepository
import com.cyvator.xpass.base.XpassBaseApi

import app.factory.main.FlagStore
import app.factory.main.SuspendingAction
import app.location.AmplitudeManager
import app.location.AnalyticsTracker
import app.location.BackendManager
import app.location.XpassCacheManager
import xpo.managers.XpoBackendManager as XpassBackendManager

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Retrofit
import io.reactivex.schedulers.Schedulers
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.logging.HttpLoggingInterceptor

class AppModule {

    // Any failure while proceeding is answered with a 408 response carrying an empty JSON body.
    private fun proceedOrTimeout(chain: Interceptor.Chain): Response {
        // Building from the request's own builder with no changes yields an equivalent request.
        // The catch takes any Exception from the rest of the chain, not only timeouts.
        val builder = chain.request().newBuilder()
        return try {
            chain.proceed(builder.build())
        } catch (e: Exception) {
            // The made-up response keeps the original request and a "{}" JSON body, so callers get
            // a parseable, non-2xx result instead of an exception.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(408)
                .message("Request Timeout")
                .body("{}".toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())).build()
        }
    }

    fun provideXpassBackendManager(analyticsManager: AnalyticsTracker,
                                          api: XpassBaseApi,
                                          cacheManager: XpassCacheManager,
                                          environments: AppInfoFactory): BackendManager {
        return BackendManager(analyticsManager, api, cacheManager, environments)
    }
    fun provideCache(application: Application): Cache {
        // 20 * 1024 * 1024 = 20,971,520 bytes. This fits in an Int and is widened to Long for the
        // Cache constructor.
        val cacheSize = 20 * 1024 * 1024 // 20 MB
        return Cache(application.cacheDir, cacheSize.toLong())
    }
    fun provideCacheManager(context: Context): XpassCacheManager {
        return XpassCacheManager(context)
    }
    fun provideConfigManager() = AmplitudeManager()
    fun provideEnvironments() = ContactsRepository()
    fun provideOkHttpClient(
        cache: Cache,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        requestInterceptor: Interceptor
    ): OkHttpClient {
        // Application interceptors run in the order they are added. The request interceptor
        // therefore wraps the logging interceptor and the network call, so if it is the timeout
        // interceptor, it also turns their failures into the 408 response.
        return OkHttpClient.Builder()
            .cache(cache)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(requestInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }
    fun provideTimeoutInterceptor(): Interceptor {
        return Interceptor { chain: Interceptor.Chain ->
            proceedOrTimeout(chain)
        }
    }
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // Retrofit needs a base URL ending in "/" to resolve relative endpoint paths, and BASE_URL
        // ends that way.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .addConverterFactory(gsonConverterFactory)
            .baseUrl(BASE_URL)
            .build()
    }
    fun provideRxJavaCallAdapterFactory(): RxJava2CallAdapterFactory {
        // Calls made through this factory subscribe on the io scheduler, so API streams do network
        // work off the calling thread without an explicit subscribeOn.
        return RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
    }
    fun provideAnalyticsManager(context: Context, configManager: AmplitudeManager): AnalyticsTracker =
        AnalyticsTracker(context, configManager)
    fun provideApi(retrofit: Retrofit): XpassBaseApi {
        return retrofit.create(XpassBaseApi::class.java)
    }
    /**
     * Returns the same instance it is given, seen only as SuspendingAction.
     */
    fun provideBackendRepository(xpassBackendManager: BackendManager): SuspendingAction {
        return xpassBackendManager
    }
    fun provideCacheRepository(xpassCacheManager: XpassCacheManager): FlagStore {
        return xpassCacheManager
    }
    /**
     * A new manager is created on each call, so sharing one depends on how the caller caches the
     * result.
     */
    fun provideProfileRepository(api: XpassBaseApi, cacheManager: XpassCacheManager): XpassBackendManager {
        return XpassBackendManager(api, cacheManager)
    }

    companion object {
        private const val BASE_URL = "https://members.example/api/"
    }
}
