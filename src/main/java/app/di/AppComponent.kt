/*
 * Declares the singleton Dagger graph for the app, assembled from three modules and built through
 * a builder that binds the Context and Application as instances. Broadcast receivers, the
 * application object, a dialog and a messaging service get field injection through the inject
 * overloads. The getter methods and the brand property expose graph objects to code that is not
 * injected itself. It also extends a same-named component interface from another package.
 */
package app.di

import android.app.Application
import android.content.Context
import app.brand.Brand
import app.factory.main.FlagStore
import app.factory.main.ResultChannel
import app.factory.main.SuspendingAction
import app.location.AnalyticsTracker
import app.location.BackendManager
import app.location.XpassCacheManager
import app.text.StringSource
import com.cyvator.core.ContactsRepository
import com.cyvator.core.PostBookingDialog
import com.cyvator.core.CyvatorApplication
import com.cyvator.notifications.BookingNotificationReceiver
import com.cyvator.notifications.BootCompleteReceiver
import com.cyvator.notifications.MessagingService
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import xpo.managers.XpoBackendManager

@Component(modules = [AppModule::class, NetworkModule::class, NavigationModule::class])
@Singleton
interface AppComponent : app.di3.AppComponent {
    fun inject(receiver: BootCompleteReceiver)
    fun inject(receiver: BookingNotificationReceiver)

    fun inject(application: CyvatorApplication)
    fun inject(dialog: PostBookingDialog)
    fun inject(service: MessagingService)

    fun getConfig(): ContactsRepository
    fun getLocalization(): ResultChannel
    fun dataBindingComponent(): AppDataBindingComponent

    val brand: Brand
    fun getSessionRepository(): FlagStore
    fun getStringProvider(): StringSource
    fun getTracker(): AnalyticsTracker

    fun getAnalytics(): XpassCacheManager
    fun getCrashReporter(): XpoBackendManager
    fun getNetworkRepository(): SuspendingAction
    fun getImageLoader(): BackendManager

    @Component.Builder
    interface Builder {
        /**
         * The generated builder's build throws if either context or application was not set first.
         */
        @BindsInstance
        fun context(context: Context): Builder
        @BindsInstance
        fun application(application: Application): Builder
        fun build(): AppComponent
    }
}
