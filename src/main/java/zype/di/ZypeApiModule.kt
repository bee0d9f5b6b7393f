/*
 * Builds the video API stack in dependency order: an OkHttp client, then a Retrofit instance on
 * that client and the configured base URL, then one service proxy per API interface. Each provide
 * method takes the previous one's result, so all APIs share the client, its interceptors and the
 * converter.
 */
package zype.di

import com.cyvator.zypeapi.CategoriesApi
import com.cyvator.zypeapi.ConsumersApi
import com.cyvator.zypeapi.PlansApi
import com.cyvator.zypeapi.PlaylistsApi
import com.cyvator.zypeapi.VideosApi
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import network.AuthInterceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import zype.network.ZypeAuthInterceptor
import zype.network.ZypeConfig

/**
 * The video API client: the shared AuthInterceptor plus the Zype key/token interceptor, on the
 * brand's video API url.
 */
class ZypeApiModule {

    /**
     * Interceptors run in the order they are added, so ZypeAuthInterceptor sees each request after
     * AuthInterceptor has handled it; connects and reads each time out after 60 seconds.
     */
    fun provideOkHttpClient(auth: AuthInterceptor, interceptor: ZypeAuthInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(auth)
            .addInterceptor(interceptor)
            .build()

    /**
     * Rx calls subscribe on the io scheduler unless the caller picks another. Retrofit rejects a
     * base URL whose path does not end in a slash.
     */
    fun provideRetrofit(client: OkHttpClient, converter: Converter.Factory, config: ZypeConfig): Retrofit =
        Retrofit.Builder()
            .client(client)
            .baseUrl(config.apiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(converter)
            .build()

    fun provideCategoriesApi(retrofit: Retrofit): CategoriesApi = retrofit.create(CategoriesApi::class.java)

    fun provideConsumersApi(retrofit: Retrofit): ConsumersApi = retrofit.create(ConsumersApi::class.java)

    fun providePlansApi(retrofit: Retrofit): PlansApi = retrofit.create(PlansApi::class.java)

    fun providePlaylistsApi(retrofit: Retrofit): PlaylistsApi = retrofit.create(PlaylistsApi::class.java)

    fun provideVideosApi(retrofit: Retrofit): VideosApi = retrofit.create(VideosApi::class.java)
}
