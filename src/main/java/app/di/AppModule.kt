/*
 * Dagger module that turns platform services and app classes into graph bindings. Singleton-scoped
 * providers give one shared instance per component. Unscoped ones, such as the Brand, connectivity
 * manager, display and Glide request manager, run again on each request. Several bindings only
 * expose an implementation under an interface type.
 */
package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.net.ConnectivityManager
import android.view.Display
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.brand.Brand
import app.crypto.RsaKeystoreCipher
import app.factory.main.ResultChannel
import app.factory.main.ResultChannelImpl
import app.factory.session.SessionCache
import app.factory.session.UserIdProvider
import app.resources.StringResourceProvider
import app.text.StringSource
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.cyvator.core.AppInfoFactory
import app.config.BuildInfo
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import network.AuthInterceptor
import text.codec.StringTransformer

@Module
@Suppress("unused")
class AppModule {

    /**
     * Unscoped, but it reads the brand from the singleton BuildInfo below, so each request uses
     * that same BuildInfo.
     */
    @Provides
    fun provideAppInfo(buildInfo: BuildInfo): Brand = buildInfo.brand

    @Provides
    @Singleton
    fun provideEnvironment(environments: AppInfoFactory): BuildInfo = environments.buildAppInfo()

    /**
     * The interceptor is built here with the injected UserIdProvider, so it is not a graph binding
     * of its own and is reached only through the cache.
     */
    @Provides
    @Singleton
    fun provideCache(userIdProvider: UserIdProvider): SessionCache = SessionCache(AuthInterceptor(userIdProvider))

    @Provides
    @Singleton
    fun provideAuthInterceptor(): ResultChannel = ResultChannelImpl()

    @Provides
    fun provideConnectivityManager(application: Application): ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * This is resolved through the application context rather than an activity, so it reports the
     * window manager's default display.
     */
    @Provides
    fun provideDisplay(application: Application): Display = (application.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

    @Provides
    @Singleton
    fun provideGeocoder(application: Application) = Geocoder(application)

    @Provides
    fun provideGlide(application: Application): RequestManager = Glide.with(application)

    @Provides
    @Singleton
    fun provideInputMethodManager(application: Application) : InputMethodManager =
        application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @Provides
    @Singleton
    fun provideKeyManager(keyManagerImpl: RsaKeystoreCipher): StringTransformer = keyManagerImpl

    /**
     * Private mode keeps the file to this app's user ID, and the singleton scope gives every
     * consumer the same preferences object.
     */
    @Provides
    @Singleton
    fun provideDatePreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("xpo_date_store", Context.MODE_PRIVATE)

    @Provides
    fun provideStringProvider(stringProvider: StringResourceProvider) : StringSource = stringProvider

    companion object

}
