/*
 * Provides the HTTP stack for the main API as Dagger singletons: a Gson converter, an OkHttp
 * client, and a Retrofit instance rooted at BuildInfo.endpoint. The OkHttp client runs the shared
 * AuthInterceptor and then a BASIC-level logger. The API interfaces are created from that one
 * Retrofit without a scope, so every injection calls retrofit.create again, while all of them
 * share the same client and converter.
 */
package app.di

import app.config.BuildInfo
import com.cyvator.api.AuthApi
import com.cyvator.api.BookingApi
import com.cyvator.api.BrandApi
import com.cyvator.api.PackagesApi
import com.cyvator.api.ReferApi
import com.cyvator.api.StudiosApi
import com.cyvator.api.UserApi
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import network.AuthInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The main studio API: one OkHttp client signed by the shared AuthInterceptor, one Retrofit
 * instance on the build's endpoint, and the API interfaces created from it.
 */
@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)

    /**
     * Interceptors run in the order they are added, so the logger sees each request as it leaves
     * the auth interceptor. The 60-second limits apply separately to connecting, reading and
     * writing.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(authInterceptor: AuthInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(authInterceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build()

    /**
     * createWithScheduler makes every Rx call subscribe on Schedulers.io(), so callers need no
     * subscribeOn. Retrofit rejects a base URL whose path does not end in a slash.
     */
    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, converterFactory: Converter.Factory, buildInfo: BuildInfo): Retrofit =
        Retrofit.Builder()
            .client(client)
            .baseUrl(buildInfo.endpoint)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(converterFactory)
            .build()

    @Provides
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides
    fun provideBookingApi(retrofit: Retrofit): BookingApi = retrofit.create(BookingApi::class.java)

    @Provides
    fun provideBrandApi(retrofit: Retrofit): BrandApi = retrofit.create(BrandApi::class.java)

    @Provides
    fun providePackagesApi(retrofit: Retrofit): PackagesApi = retrofit.create(PackagesApi::class.java)

    @Provides
    fun provideReferApi(retrofit: Retrofit): ReferApi = retrofit.create(ReferApi::class.java)

    @Provides
    fun provideStudiosApi(retrofit: Retrofit): StudiosApi = retrofit.create(StudiosApi::class.java)

    @Provides
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)
}
